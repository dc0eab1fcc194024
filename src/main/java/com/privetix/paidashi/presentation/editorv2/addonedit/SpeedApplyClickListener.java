/*
 * Applies the speed chosen in the owner's speedIndex to the current clip's first trunk. It
 * shortens or lengthens the trunk's end time and moves the playhead so that it stays on the same
 * source frame. Then it updates the render object, refreshes the clip's timeline row and seeks
 * there. Without a current clip, only the cancel button's handler runs.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.util.Log;
import android.view.View;

import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.mediaclip.MediaClip;

class SpeedApplyClickListener implements View.OnClickListener {
    final SubtitleEditPanel owner;

    SpeedApplyClickListener(SubtitleEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.cancelButton.callOnClick();

        MediaClip mediaClip = owner.story.getEditRenderObject().getCurrentMediaClip();
        if (mediaClip != null) {
            // rescale the clip end and the playhead from the old speed to the new one
            int index = owner.story.getEditRenderObject().getCurrentIndex();
            TrunkVO trunkVO = mediaClip.getTrunk(0);
            double nowSpeed = trunkVO.getSpeedBySeekBarPosition(owner.speedIndex);
            // Both speeds come from the same position-to-speed scale: the stored speed is turned
            // into a seekbar position first, so old and new values are comparable.
            double oldSpeed = trunkVO.getSpeedBySeekBarPosition(owner.convertSpeedIndex(trunkVO.getSpeed()));
            // The trunk is first expanded to its span at speed 1, then divided by the new speed.
            // With begin 1000, end 3000, old speed 1 and new speed 2, the original end is 3000 and
            // the new end becomes 2000.
            int originalEnd = (int) ((trunkVO.getEndTime() - trunkVO.getBeginTime()) * oldSpeed + trunkVO.getBeginTime());
            trunkVO.setEndTime((int) ((originalEnd - trunkVO.getBeginTime()) / nowSpeed + trunkVO.getBeginTime()));
            int preTime = owner.story.getEditRenderObject().getPreMediaclipDuration(index);
            // Only the part of the playhead inside this clip is rescaled. With preTime 5000,
            // current time 6000, old speed 1 and new speed 2, the seek goes to 5500.
            int newSeekTime = (int) (preTime + (owner.story.getEditRenderObject().getCurrentTime() - preTime) * oldSpeed / nowSpeed);
            Log.e("EditorClipMediaPM", "nowSpeed=" + nowSpeed + "---oldSpeed=" + oldSpeed
                    + "---originalEnd=" + originalEnd + "---currentEnd=" + trunkVO.getEndTime() + "---preTime=" + preTime + "---newCurrentTime=" + newSeekTime);
            // The stored speed comes from getClipSpeed, while the timing above used
            // getSpeedBySeekBarPosition.
            trunkVO.setSpeed(trunkVO.getClipSpeed(owner.speedIndex));
            owner.story.getEditRenderObject().updateSpeed(index, trunkVO);
            owner.story.getEditRenderObject().updateMediaClipTime(index,mediaClip);
            owner.getEditorActivity().getTimeSlider().getRecyclerView().getAdapter().notifyItemChanged(index);

            // The seek comes after the speed and timing updates so that it lands on the new
            // layout; the slider then copies back the render object's time.
            owner.story.getEditRenderObject().seek(newSeekTime);
            owner.getEditorActivity().getTimeSlider().setCurrentTime(owner.story.getEditRenderObject().getCurrentTime());
        }
    }
}
