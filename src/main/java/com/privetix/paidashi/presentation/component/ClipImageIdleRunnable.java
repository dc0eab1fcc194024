/*
 * Holds a ClipImageView reference in a Runnable whose run method does nothing when posted.
 */
package com.privetix.paidashi.presentation.component;

class ClipImageIdleRunnable implements Runnable {
    final ClipImageView clipView;

    ClipImageIdleRunnable(ClipImageView clipView) {
        this.clipView = clipView;
    }

    @Override
    public void run() {
    }
}
