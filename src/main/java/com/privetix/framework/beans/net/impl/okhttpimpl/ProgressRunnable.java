package com.privetix.framework.beans.net.impl.okhttpimpl;

import com.privetix.framework.beans.net.ResponseCallback;

/**
 * The first progress event, with no bytes read yet.
 */
class ProgressRunnable implements Runnable {
    final OkHttpNetImpl client;
    final ResponseCallback callback;
    final byte[] buffer;
    final long total;
    ProgressRunnable(OkHttpNetImpl client, ResponseCallback callback, byte[] buffer, long total) {
        this.client = client;
        this.callback = callback;
        this.buffer = buffer;
        this.total = total;
    }

    @Override
    public void run() {
        callback.onChunk(0L, buffer, 0, total);
    }
}
