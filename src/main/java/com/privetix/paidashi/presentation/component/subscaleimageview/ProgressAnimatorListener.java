package com.privetix.paidashi.presentation.component.subscaleimageview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When a spinner cycle ends, the view is redrawn, and onDraw starts the next cycle.
 */
class ProgressAnimatorListener extends AnimatorListenerAdapter {
    final MyCostomProgess view;

    ProgressAnimatorListener(MyCostomProgess view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.invalidate();
    }
}
