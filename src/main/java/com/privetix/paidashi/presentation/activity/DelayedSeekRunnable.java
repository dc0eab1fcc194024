/*
 * A posted task that moves the timeline selection to the clip after the one the outer
 * SplitClipSelectRunnable holds.
 */
package com.privetix.paidashi.presentation.activity;

class DelayedSeekRunnable implements Runnable {
    final SplitClipSelectRunnable outer;

    DelayedSeekRunnable(SplitClipSelectRunnable seekAfterRefreshRunnable) {
        this.outer = seekAfterRefreshRunnable;
    }

    @Override
    public void run() {
        // With an outer index of 2, clip 3 is selected.
        outer.activity.timeSlider.selectMediaItem(outer.index + 1);
    }
}
