package com.privetix.framework.beans.net.impl.okhttpimpl;

import com.privetix.framework.beans.net.ResponseCallback;

import java.io.IOException;

/**
 * Posted when a call run on the calling thread fails before any response arrives.
 */
class ExecuteFailureRunnable implements Runnable {
    final OkHttpNetImpl client;
    final ResponseCallback callback;
    final IOException exception;
    ExecuteFailureRunnable(OkHttpNetImpl client, ResponseCallback callback, IOException exception) {
        this.client = client;
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        callback.onFailure(0, exception.getLocalizedMessage());
    }
}
