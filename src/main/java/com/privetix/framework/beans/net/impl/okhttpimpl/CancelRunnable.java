package com.privetix.framework.beans.net.impl.okhttpimpl;

import com.privetix.framework.beans.net.ResponseCallback;

/**
 * Posted when a call is cancelled while its body is read.
 */
class CancelRunnable implements Runnable {
    final OkHttpNetImpl client;
    final ResponseCallback callback;

    CancelRunnable(OkHttpNetImpl client, ResponseCallback callback) {
        this.client = client;
        this.callback = callback;

    }

    @Override
    public void run() {
        callback.onCancel();
    }
}
