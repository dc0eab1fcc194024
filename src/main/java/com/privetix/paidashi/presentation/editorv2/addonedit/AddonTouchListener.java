package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;

import com.privetix.paidashi.presentation.timeline.trackitem.TrackItem;
import com.privetix.paidashicore.story.domain.base.Addon;

/**
 * On touch down, opens the timeline's selected item in the picture or gif editor.
 */
class AddonTouchListener implements View.OnTouchListener {
    final AddonEditPanel owner;

    AddonTouchListener(AddonEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While an addon is being edited, touches are ignored.
        if (!owner.editing) {
            switch (MotionEventCompat.getActionMasked(event)) {
                case MotionEvent.ACTION_DOWN:
                    TrackItem trackItem = owner.getEditorActivity().getTimeSlider().getSelectedTrackItem();
                    if (trackItem != null) {
                        owner.getEditorActivity().getTimeSlider().activateTrackItem(trackItem);
                        // This cast requires the track item's tag to be an Addon.
                        owner.currentAddon = (Addon) trackItem.tag;
                        // Type 2 is a picture; every other type is a gif.
                        if (owner.currentAddon.getType() == Addon.TYPE_PIP) {
                            owner.showPip(false);
                        } else {
                            owner.showGif(false);
                        }
                    }
                    break;
            }
        }
        // Returning false lets the event go on to the view's other handlers.
        return false;
    }
}
