/*
 * Applies the loop box to the sound presenter's selected clip and sends the clip to the render
 * object at its index. Checking it sets the loop end to the next slider item's left edge, or to
 * the slider's total duration when there is none. Unchecking keeps the old loop end. selectedItem
 * must exist and be tagged with a MusicVO.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.widget.CompoundButton;

import com.privetix.paidashi.presentation.timeline.trackitem.TrackItem;
import com.privetix.paidashicore.story.domain.music.MusicVO;

class SoundLoopCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final SoundEditPresenter presenter;

    SoundLoopCheckedListener(SoundEditPresenter soundEditPresenter) {
        this.presenter = soundEditPresenter;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        MusicVO musicVO = (MusicVO) this.presenter.selectedItem.tag;
        musicVO.setLoop(b);
        TrackItem nextTrackItem = this.presenter.getEditorActivity().getTimeSlider().getNextTrackItem();
        if (b) {
            if (nextTrackItem != null) {
                musicVO.setLoopEndTime(nextTrackItem.leftValue);
            } else {
                musicVO.setLoopEndTime(this.presenter.getEditorActivity().getTimeSlider().getTotalDuration());
            }
        }
        this.presenter.story.getEditRenderObject().updateMusic(this.presenter.story.getStoryData().getMusicVoIndex(musicVO), musicVO);
    }
}
