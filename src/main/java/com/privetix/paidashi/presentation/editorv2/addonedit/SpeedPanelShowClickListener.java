/*
 * Swaps the button row for the speed step layout and sets the seekbar to the current clip's speed.
 * Any active track item is deactivated first, and initialClickDone records that it was.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.view.View;

import com.privetix.paidashicore.story.domain.mediaclip.MediaClip;

class SpeedPanelShowClickListener implements View.OnClickListener {
    final SubtitleEditPanel owner;

    SpeedPanelShowClickListener(SubtitleEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.getEditorActivity().getTimeSlider().getSelectedTrackItem() != null) {
            owner.initialClickDone = true;
            owner.getEditorActivity().getTimeSlider().deactivateTrackItem();
        }
        owner.buttonLayout.setVisibility(View.GONE);
        owner.stepViewLayout.setVisibility(View.VISIBLE);
        MediaClip media = owner.story.getEditRenderObject().getCurrentMediaClip();
        if (media != null) {
            // The stored speed goes through convertSpeedIndex, the same conversion
            // SpeedApplyClickListener uses to find the old speed.
            owner.speedSeekBar.setProgress(owner.convertSpeedIndex(media.getTrunk(0).getSpeed()));
        }
    }
}
