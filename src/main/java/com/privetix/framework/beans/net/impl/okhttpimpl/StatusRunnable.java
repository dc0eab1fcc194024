/*
 * Captures a response and, when run, reports it to the callback as a failure. The client field is
 * stored but not read by run.
 */
package com.privetix.framework.beans.net.impl.okhttpimpl;

import okhttp3.Response;

import com.privetix.framework.beans.net.ResponseCallback;

/**
 *
 * 响应状态回调封装类
 *
 */
class StatusRunnable implements Runnable {
    final OkHttpNetImpl client;
    final ResponseCallback callback;
    final Response response;

    StatusRunnable(OkHttpNetImpl client, ResponseCallback callback, Response response) {
        this.client = client;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        // A 404 response whose reason phrase is "Not Found" gives onFailure(404, "Not Found").
        callback.onFailure(response.code() ,response.message());
    }
}
