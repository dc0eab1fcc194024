package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;

import com.privetix.paidashi.presentation.timeline.trackitem.TrackItem;
import com.privetix.paidashicore.story.domain.base.Addon;

/**
 * On touch down, opens the timeline's selected item for text or picture editing.
 */
class AddonTouchListener implements View.OnTouchListener {
    final AddonEditPanel owner;

    AddonTouchListener(AddonEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While touchLocked is set, touches are ignored.
        if (!owner.touchLocked) {
            switch (MotionEventCompat.getActionMasked(event)) {
                case MotionEvent.ACTION_DOWN:
                    TrackItem trackItem = owner.getEditorActivity().getTimeline().getSelectedItem();
                    if (trackItem != null) {
                        owner.getEditorActivity().getTimeline().selectItem(trackItem);
                        // This cast requires the track item's tag to be an Addon.
                        owner.editingAddon = (Addon) trackItem.tag;
                        // Type 2 goes to text editing; every other type goes to picture editing.
                        if (owner.editingAddon.getType() == 2) {
                            owner.startTextEdit(false);
                        } else {
                            owner.startPicEdit(false);
                        }
                    }
                    break;
            }
        }
        // Returning false lets the event go on to the view's other handlers.
        return false;
    }
}
