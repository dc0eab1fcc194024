/*
 * Writes each value of the shrinking sweep, from -305 back to -19, into the view's sweepAngle and
 * invalidates it, so the second phase is redrawn every frame.
 */
package com.privetix.paidashi.presentation.component.subscaleimageview;

import android.animation.ValueAnimator;

class SweepShrinkListener implements ValueAnimator.AnimatorUpdateListener {
    final MyCostomProgess progress;

    SweepShrinkListener(MyCostomProgess progress) {
        this.progress = progress;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        progress.sweepAngle = (float) animator.getAnimatedValue();
        progress.invalidate();
    }
}
