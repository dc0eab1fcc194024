package com.privetix.framework.beans.net.impl.okhttpimpl;

import com.privetix.framework.beans.net.ResponseCallback;

import java.io.IOException;

/**
 * Posted when reading a response body fails; status 0 marks a failure with no HTTP status.
 */
class FailureRunnable implements Runnable {
    final OkHttpNetImpl factory;
    final ResponseCallback callback;
    final IOException exception;
    FailureRunnable(OkHttpNetImpl factory, ResponseCallback callback, IOException exception) {
        this.factory = factory;
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        callback.onFailure(0, exception.getLocalizedMessage());
    }
}
