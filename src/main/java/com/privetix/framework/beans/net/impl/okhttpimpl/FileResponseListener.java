package com.privetix.framework.beans.net.impl.okhttpimpl;

import java.io.InputStream;

/**
 * A ResponseCallback that takes the response body as an open stream (onStreamSuccess) and owns
 * it from then on; no bytes are buffered for it.
 */
public abstract class FileResponseListener extends BaseBinaryHandler {

    @Override
    public abstract void onStreamSuccess(InputStream input, String contentType);

    @Override
    public void onBytesSuccess(byte[] bytes) {
    }
}
