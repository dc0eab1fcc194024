package com.privetix.framework.beans.net.impl.okhttpimpl;

import com.privetix.framework.beans.net.ResponseCallback;

/**
 * Posted after ExecuteFailureRunnable, as the last event of a failed call.
 */
class ExecuteFinishRunnable implements Runnable {
    final OkHttpNetImpl client;
    final ResponseCallback callback;

    ExecuteFinishRunnable(OkHttpNetImpl client, ResponseCallback callback) {
        this.client = client;
        this.callback = callback;

    }

    @Override
    public void run() {
        callback.onFinish();
    }
}
