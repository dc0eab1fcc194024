package com.privetix.framework.beans.net.impl.okhttpimpl;

import com.privetix.framework.beans.net.ResponseCallback;

import java.io.InputStream;

/**
 * Base of the ResponseCallback handlers: every event but the body and the failure is optional.
 * isCancelled() answers false, so the client keeps the body and hands it to onBytesSuccess.
 */
public abstract class BaseBinaryHandler implements ResponseCallback {

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onTotalLength(long total) {
    }

    @Override
    public void onProgress(long current, long total) {
    }

    @Override
    public void onChunk(long offset, byte[] data, int chunkSize, long total) {
    }

    @Override
    public void onStreamSuccess(InputStream input, String charset) {
    }
}
