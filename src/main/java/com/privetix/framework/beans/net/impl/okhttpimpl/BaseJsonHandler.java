package com.privetix.framework.beans.net.impl.okhttpimpl;

/**
 * Hands the response body on as text. Subclasses override onSuccess(String) or onResponse(String).
 */
public abstract class BaseJsonHandler extends BaseBinaryHandler {

    @Override
    public void onBytesSuccess(byte[] bytes) {
        onSuccess(bytes == null ? "" : new String(bytes));
    }

    public void onSuccess(String content) {
        onResponse(content);
    }

    public void onResponse(String content) {
    }
}
