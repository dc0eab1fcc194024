/*
 * Handles the add-music button: playback is paused first, then the user either goes to
 * GetMusicActivity or, when a music track already exists and the VIP type is 10 or less, gets an
 * upgrade dialog.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.os.Bundle;
import android.view.View;

import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashi.presentation.activity.EditStoryV3Activity;
import com.privetix.paidashi.presentation.activity.GetMusicActivity;
import com.privetix.paidashi.presentation.timeline.TrackType;

class MusicAddClickListener implements View.OnClickListener {

    private final SoundEditPresenter presenter;

    MusicAddClickListener(SoundEditPresenter p) {

        presenter = p;
    }

    public void onClick(View v) {
        if (presenter.story.isPlaying()) {
            presenter.getEditorActivity().pausePlayback();
        }
        // GetMusicActivity opens when the VIP type exceeds 10 or no music item is on the timeline
        // yet; e.g. type 5 with one music item falls through to the dialogs. The activity is
        // started for a result with request code 777.
        if (presenter.getEditorActivity().userInfo.getVipType() > 10
                || presenter.getEditorActivity().getTimeSlider().getTrackItemsOf(TrackType.MUSIC).size() <= 0) {
            EditStoryV3Activity activity = presenter.getEditorActivity();
            Bundle bundle = new Bundle();
            ActivityNavigator.startActivityForResult(activity, GetMusicActivity.class, bundle, 777);
        } else {
            if (!presenter.getEditorActivity().userInfo.isVip()) {
                // 引导用户升级vip
                DialogUtils.showVipLogin("添加多首音乐",
                        11, presenter.getEditorActivity());
            } else if (presenter.getEditorActivity().userInfo.getVipType() < 11) {// 如果是vip
                // 引导升级vip
                DialogUtils.showVipChoice("添加多首音乐",
                        11, presenter.getEditorActivity());
            }
        }
    }
}
