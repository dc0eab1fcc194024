package com.privetix.paidashi.presentation.recorderbar;

/**
 * Deferred retry posted by BarEventCallback.onRetry; it calls retryStart on the manager's
 * listener.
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
