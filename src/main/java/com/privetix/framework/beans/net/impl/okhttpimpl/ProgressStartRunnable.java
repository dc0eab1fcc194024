package com.privetix.framework.beans.net.impl.okhttpimpl;

import com.privetix.framework.beans.net.ResponseCallback;

/**
 * Reports the length of a response body before it is read.
 */
class ProgressStartRunnable implements Runnable {
    final OkHttpNetImpl factory;
    final ResponseCallback callback;
    final long total;
    ProgressStartRunnable(OkHttpNetImpl factory, ResponseCallback callback, long total) {
        this.factory = factory;
        this.callback = callback;
        this.total = total;
    }

    @Override
    public void run() {
        callback.onTotalLength(total);
    }
}
