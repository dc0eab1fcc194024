/*
 * Writes each animated value into the progress view's startAngle during the second phase. It does
 * not invalidate, leaving redraws to SweepShrinkListener, which runs alongside it.
 */
package com.privetix.paidashi.presentation.component.subscaleimageview;

import android.animation.ValueAnimator;

class StartAngleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final MyCostomProgess progress;


    StartAngleUpdateListener(MyCostomProgess progress) {
        this.progress = progress;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        progress.startAngle = (float) animator.getAnimatedValue();
    }
}
