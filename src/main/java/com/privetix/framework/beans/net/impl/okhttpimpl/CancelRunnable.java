package com.privetix.framework.beans.net.impl.okhttpimpl;

import com.privetix.framework.beans.net.ResponseCallback;

/**
 * Posted when a call is cancelled while its body is read.
 */
class CancelRunnable implements Runnable {
    final OkHttpNetImpl factory;
    final ResponseCallback callback;

    CancelRunnable(OkHttpNetImpl factory, ResponseCallback callback) {
        this.factory = factory;
        this.callback = callback;

    }

    @Override
    public void run() {
        callback.onCancel();
    }
}
