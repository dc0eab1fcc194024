/*
 * Handles the add-music button. It pauses playback if the story is playing, then either opens the
 * music picker or shows a VIP dialog when another music item is not allowed. The picker's result
 * goes to the editor activity under request code 777.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.os.Bundle;
import android.view.View;

import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashi.presentation.activity.GetMusicActivity;
import com.privetix.paidashi.presentation.timeline.TrackType;

class AddMusicClickListener implements View.OnClickListener {

    final MusicEditorPresenter presenter;

    AddMusicClickListener(MusicEditorPresenter musicEditorPresenter) {
        this.presenter = musicEditorPresenter;
    }

    @Override
    public void onClick(View view) {
        if (presenter.story.isPlaying()) {
            presenter.getEditorActivity().pausePlayback();
        }
        // A further music item is gated. With a VIP type of 10 or below and at least one MUSIC
        // item already on the slider, a logged-out user gets the login dialog, a logged-in one
        // gets the VIP choice dialog, and the picker stays closed. With no music yet, any user
        // reaches the picker.
        if (presenter.getEditorActivity().userInfo.getVipType() <= 10 && presenter.getEditorActivity().getTimeSlider().getTrackItemsOf(TrackType.MUSIC).size() > 0) {
            if (!presenter.getEditorActivity().userInfo.isLoggedIn()) {
                DialogUtils.showVipLogin("添加多首音乐", 11, presenter.getEditorActivity());
            } else {
                if (presenter.getEditorActivity().userInfo.getVipType() < 11) {
                    DialogUtils.showVipChoice("添加多首音乐", 11, presenter.getEditorActivity());
                }
            }
        } else {
            ActivityNavigator.startActivityForResult(presenter.getEditorActivity(),
                    GetMusicActivity.class, new Bundle(),
                    777);
        }
    }
}
