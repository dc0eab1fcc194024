package com.privetix.framework.beans.net.impl.okhttpimpl;

import com.privetix.framework.beans.net.ResponseCallback;

/**
 * One progress event per chunk read from the response body.
 */
class ProgressUpdateRunnable implements Runnable {
    final OkHttpNetImpl client;
    final ResponseCallback callback;
    final long read;
    final byte[] buffer;
    final int chunkSize;
    final long total;
    ProgressUpdateRunnable(OkHttpNetImpl client, ResponseCallback callback, long read, byte[] buffer, int chunkSize, long total) {
        this.client = client;
        this.callback = callback;
        this.read = read;
        this.buffer = buffer;
        this.chunkSize = chunkSize;
        this.total = total;
    }

    @Override
    public void run() {
        callback.onChunk(read, buffer, chunkSize, total);
    }
}
