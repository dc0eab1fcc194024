/*
 * Opens the addon found at the playhead for editing when a tap ends on a video header clip.
 * Nothing happens if another addon is already being edited or no addon is found at the current
 * time. Down events are consumed so that the matching up event reaches this listener; every other
 * event is passed on.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;

import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;

class VideoHeaderTouchListener implements View.OnTouchListener {
    final SubtitleEditPanel owner;

    VideoHeaderTouchListener(SubtitleEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean result;
        switch (MotionEventCompat.getActionMasked(event)) {
            // Consuming the down events keeps the rest of the gesture coming here, so ACTION_UP is
            // seen.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                result = true;
                break;
            case MotionEvent.ACTION_UP:
                // The cast below relies on this check: only a clip whose ClipVO type is 3 is
                // handled as a VideoHeaderVO.
                if (owner.story.getEditRenderObject().getCurrentMediaClip() == null
                        || owner.story.getEditRenderObject().getCurrentMediaClip().getClipVO().getType() != 3) {
                    result = false;
                    break;
                }
                // While owner.currentAddon is set, an addon is already open, so a tap does not
                // open another.
                if (owner.currentAddon != null) {
                    result = false;
                    break;
                }
                VideoHeaderVO header = (VideoHeaderVO) owner.story.getEditRenderObject().getCurrentMediaClip().getClipVO();
                Addon addon = header.getCurrentTimeAddon(owner.story.getEditRenderObject().getCurrentTime());
                if (addon == null) {
                    result = false;
                    break;
                }
                // The active track item is deactivated before editAddon opens the addon.
                owner.getEditorActivity().getTimeSlider().deactivateTrackItem();
                owner.editAddon(addon);
                result = false;
                break;
            default:
                result = false;
                break;
        }
        return result;
    }
}
