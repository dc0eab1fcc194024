/*
 * Runnable that OkHttpCallback posts to the UI thread. It reports a transport failure to the
 * listener as code 0 with the exception's localized message, then calls onFinish.
 */
package com.privetix.framework.beans.net.impl.okhttpimpl;

import java.io.IOException;

class FailureNotifier implements Runnable {

    final OkHttpCallback callback;
    final IOException exception;

    FailureNotifier(OkHttpCallback callback, IOException exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        callback.listener.onFailure(0, exception.getLocalizedMessage());
        callback.listener.onFinish();
    }
}
