package com.privetix.paidashi.presentation.recorderbar;

/**
 * Deferred capture posted by BarEventCallback.onCapture; it calls retryStart on the manager's
 * listener, which takes the screenshot.
 */
class DelayedRetryTask implements Runnable {
    final BarEventCallback callback;

    DelayedRetryTask(BarEventCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.manager.listener.retryStart();
    }
}
