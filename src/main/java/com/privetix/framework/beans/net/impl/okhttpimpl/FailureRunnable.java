package com.privetix.framework.beans.net.impl.okhttpimpl;

import com.privetix.framework.beans.net.ResponseCallback;

import java.io.IOException;

/**
 * Posted when reading a response body fails; status 0 marks a failure with no HTTP status.
 */
class FailureRunnable implements Runnable {
    final OkHttpNetImpl client;
    final ResponseCallback callback;
    final IOException exception;
    FailureRunnable(OkHttpNetImpl client, ResponseCallback callback, IOException exception) {
        this.client = client;
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        callback.onFailure(0, exception.getLocalizedMessage());
    }
}
