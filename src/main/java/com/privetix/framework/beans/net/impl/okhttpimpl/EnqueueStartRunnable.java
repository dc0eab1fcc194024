package com.privetix.framework.beans.net.impl.okhttpimpl;

import com.privetix.framework.beans.net.ResponseCallback;

/**
 * Posted to the UI thread when a call is enqueued.
 */
class EnqueueStartRunnable implements Runnable {
    final OkHttpNetImpl factory;
    final ResponseCallback callback;

    EnqueueStartRunnable(OkHttpNetImpl factory, ResponseCallback callback) {
        this.factory = factory;
        this.callback = callback;

    }

    @Override
    public void run() {
        callback.onStart();
    }
}
