/*
 * Copies each animated value into the progress view's offsetAngle without invalidating; the sweep
 * listener running in the same phase triggers the redraw.
 */
package com.privetix.paidashi.presentation.component.subscaleimageview;

import android.animation.ValueAnimator;

class OffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final MyCostomProgess progress;

    OffsetUpdateListener(MyCostomProgess progress) {
        this.progress = progress;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        progress.offsetAngle = (float) animator.getAnimatedValue();
    }
}
