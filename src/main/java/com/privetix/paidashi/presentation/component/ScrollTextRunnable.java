/*
 * Runs one scroll step on a ScrollTextView: a 1450 ms animation from 0 to -1. Its update listener
 * shifts the text, and its end listener advances the line and schedules the next step.
 */
package com.privetix.paidashi.presentation.component;

import android.animation.ValueAnimator;

class ScrollTextRunnable implements Runnable {

    final ScrollTextView view;

    ScrollTextRunnable(ScrollTextView textview) {

        this.view = textview;
    }

    @Override
    public void run() {
        // With one line or none there is nothing to scroll to, so no animator is created.
        if (view.lineQueue.size() <= 1) {
            return;
        }

        view.animator = ValueAnimator.ofFloat(0.0f, -1);
        view.animator.setDuration(1450);
        view.animator.addListener(new ScrollAnimatorListener(this));
        view.animator.addUpdateListener(new ScrollUpdateListener(this));
        view.animator.start();
    }

}
