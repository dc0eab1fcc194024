/*
 * During the first phase, sets the view's sweepAngle and subtracts it from offsetAngle; since the
 * sweep is negative, this advances the offset (a sweep of -100 adds 100). It then requests a
 * redraw.
 */
package com.privetix.paidashi.presentation.component.subscaleimageview;

import android.animation.ValueAnimator;

class SweepGrowListener implements ValueAnimator.AnimatorUpdateListener {
    final MyCostomProgess progress;


    SweepGrowListener(MyCostomProgess progress) {
        this.progress = progress;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        progress.sweepAngle = (float) animator.getAnimatedValue();
        progress.offsetAngle = progress.offsetAngle - progress.sweepAngle;
        progress.invalidate();
    }
}
