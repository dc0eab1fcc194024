package com.privetix.framework.beans.net.impl.okhttpimpl;

import com.privetix.framework.beans.net.ResponseCallback;

/**
 * Posted after ExecuteFailureRunnable, as the last event of a failed call.
 */
class ExecuteFinishRunnable implements Runnable {
    final OkHttpNetImpl factory;
    final ResponseCallback callback;

    ExecuteFinishRunnable(OkHttpNetImpl factory, ResponseCallback callback) {
        this.factory = factory;
        this.callback = callback;

    }

    @Override
    public void run() {
        callback.onFinish();
    }
}
