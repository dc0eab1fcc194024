/*
 * Sends every touch on its view to the owner's scale detector, so pinch gestures reach
 * ScaleGestureListener.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;

class GestureTouchListener implements View.OnTouchListener {
    final AddonEditPanel owner;

    GestureTouchListener(AddonEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        owner.scaleDetector.onTouchEvent(event);
        MotionEventCompat.getActionMasked(event);
        // Returning true consumes every event, so the view's own touch handling never runs.
        return true;
    }
}
