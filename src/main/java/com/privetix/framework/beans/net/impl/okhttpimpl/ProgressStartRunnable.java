package com.privetix.framework.beans.net.impl.okhttpimpl;

import com.privetix.framework.beans.net.ResponseCallback;

/**
 * Reports the length of a response body before it is read.
 */
class ProgressStartRunnable implements Runnable {
    final OkHttpNetImpl client;
    final ResponseCallback callback;
    final long total;
    ProgressStartRunnable(OkHttpNetImpl client, ResponseCallback callback, long total) {
        this.client = client;
        this.callback = callback;
        this.total = total;
    }

    @Override
    public void run() {
        callback.onTotalLength(total);
    }
}
