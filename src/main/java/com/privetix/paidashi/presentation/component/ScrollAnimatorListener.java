/*
 * Listens to the scroll animation that ScrollTextRunnable starts. On end it rotates the view's
 * line queue and calls scheduleScroll; on cancel it only resets the vertical offset.
 */
package com.privetix.paidashi.presentation.component;

import android.animation.Animator;

import java.util.List;

class ScrollAnimatorListener implements Animator.AnimatorListener {

    final ScrollTextRunnable owner;

    ScrollAnimatorListener(ScrollTextRunnable instance) {
        super();
        this.owner = instance;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

        owner.view.verticalOffset = 0;
        // The head of the queue becomes the current line and is put back at the tail, so lines
        // cycle endlessly.
        owner.view.currentLine = (List) owner.view.lineQueue.poll();
        owner.view.lineQueue.offer(owner.view.currentLine);
        owner.view.scheduleScroll();

    }

    @Override
    public void onAnimationCancel(Animator animation) {
        owner.view.verticalOffset = 0;
    }

}
