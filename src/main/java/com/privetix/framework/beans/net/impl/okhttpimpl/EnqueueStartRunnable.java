package com.privetix.framework.beans.net.impl.okhttpimpl;

import com.privetix.framework.beans.net.ResponseCallback;

/**
 * Posted to the UI thread when a call is enqueued.
 */
class EnqueueStartRunnable implements Runnable {
    final OkHttpNetImpl client;
    final ResponseCallback callback;

    EnqueueStartRunnable(OkHttpNetImpl client, ResponseCallback callback) {
        this.client = client;
        this.callback = callback;

    }

    @Override
    public void run() {
        callback.onStart();
    }
}
