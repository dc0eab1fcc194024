/*
 * Animator listener attached for a SubtitleAdapter item holder; it restarts the animation each
 * time onAnimationEnd fires, so the animation repeats with no end of its own.
 */
package com.privetix.paidashi.presentation.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class LoopAnimatorListener extends AnimatorListenerAdapter {
    final SubtitleAdapter.FilterItemHolder holder;

    LoopAnimatorListener(SubtitleAdapter.FilterItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Restart so the animation keeps looping.
        animation.start();
    }
}
