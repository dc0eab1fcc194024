package com.privetix.paidashi.presentation.activity;

/**
 * Runs 500 ms after the refresh and selects the clip after index.
 */
class DelayedSeekRunnable implements Runnable {
    final SeekAfterRefreshRunnable outer;

    DelayedSeekRunnable(SeekAfterRefreshRunnable seekAfterRefreshRunnable) {
        this.outer = seekAfterRefreshRunnable;
    }

    @Override
    public void run() {
        outer.activity.timeline.selectIndex(outer.index + 1);
    }
}
