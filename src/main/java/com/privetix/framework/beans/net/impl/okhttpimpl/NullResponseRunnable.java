/*
 * Running it delivers a success with a null byte array to the callback. The client is stored but
 * not read by run.
 */
package com.privetix.framework.beans.net.impl.okhttpimpl;

import com.privetix.framework.beans.net.ResponseCallback;

/**
 *
 * 返回内容为空时使用的回调封装
 *
 */
class NullResponseRunnable implements Runnable {
    final OkHttpNetImpl client;
    final ResponseCallback callback;

    NullResponseRunnable(OkHttpNetImpl client,ResponseCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Receivers of onBytesSuccess must accept null here.
        callback.onBytesSuccess(null);
    }
}
