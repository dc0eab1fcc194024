/*
 * Handler bound to the background thread's looper; its handleMessage ignores plain messages, so
 * only posted runnables do work on it.
 */
package com.privetix.framework.support;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class BackgroundHandler extends Handler {
    final BackgroundThread owner;

    BackgroundHandler(BackgroundThread owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
