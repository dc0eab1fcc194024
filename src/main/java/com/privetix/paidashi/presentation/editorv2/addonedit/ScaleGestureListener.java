/*
 * Sends pinch steps to the owner's applyScale. At gesture start it records the image area's
 * current size as the base the scale factors refer to.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.view.ScaleGestureDetector;

class ScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
    final AddonEditPanel owner;

    ScaleGestureListener(AddonEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        owner.applyScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        // Returning false leaves the detector's reference at the gesture start, so each factor
        // stays relative to the base size recorded in onScaleBegin.
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        owner.baseHeight = owner.imageArea.getHeight();
        owner.baseWidth = owner.imageArea.getWidth();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
