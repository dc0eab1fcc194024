/*
 * Applies the loop switch to the active track's music, assuming that item's tag is a MusicVO:
 * looping stretches it up to the start of the next track item, or to the slider's total duration
 * when none follows, and the change is then pushed to the render object at the music's index.
 * Turning looping off keeps the previous loop end time.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.widget.CompoundButton;

import com.privetix.paidashi.presentation.timeline.trackitem.TrackItem;
import com.privetix.paidashicore.story.domain.music.MusicVO;

class MusicLoopListener implements CompoundButton.OnCheckedChangeListener {

    private final MusicEditorPresenter presenter;

    MusicLoopListener(MusicEditorPresenter p) {

        presenter = p;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MusicVO mv = (MusicVO) presenter.activeTrackItem.tag;

        mv.setLoop(isChecked);
        TrackItem trackItem = presenter.getEditorActivity().getTimeSlider().getNextTrackItem();
        if (isChecked) {
            if (trackItem != null) {
                mv.setLoopEndTime(trackItem.leftValue);
            } else {
                mv.setLoopEndTime(presenter.getEditorActivity().getTimeSlider().getTotalDuration());
            }
        }
        presenter.story.getEditRenderObject().updateMusic(presenter.story.getStoryData().getMusicVoIndex(mv), mv);
    }
}
