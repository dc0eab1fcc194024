/*
 * Wraps a callback so that running it calls onFinish; the Runnable can be handed to any executor
 * or handler. The client field is held but not read by run.
 */
package com.privetix.framework.beans.net.impl.okhttpimpl;

import com.privetix.framework.beans.net.ResponseCallback;

/**
 *
 * 请求完成后的回调封装类
 *
 */
class FinishRunnable implements Runnable {
    final OkHttpNetImpl client;
    final ResponseCallback callback;

    FinishRunnable(OkHttpNetImpl client,ResponseCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFinish();
    }
}
