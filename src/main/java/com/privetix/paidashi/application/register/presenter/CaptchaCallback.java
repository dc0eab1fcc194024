/*
 * Turns the captcha download's raw byte response into RegisterCallback events: on success the
 * bytes go unchanged to onImageReceived, and any failure becomes one fixed error.
 */
package com.privetix.paidashi.application.register.presenter;

import com.privetix.framework.beans.net.ByteResponseHandler;
import com.privetix.paidashi.application.register.callback.RegisterCallback;

import org.apache.http.Header;

class CaptchaCallback extends ByteResponseHandler {
    final RegisterPresenter presenter;
    final RegisterCallback callback;

    CaptchaCallback(RegisterPresenter presenter, RegisterCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    protected void onRetry(int curTime) {
    }

    @Override
    public void onBytes(int statusCode, Header[] headers, byte[] binaryData) {
        callback.onImageReceived(binaryData);
    }

    @Override
    public void onBytesFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
        // Status code, headers, body and cause are all dropped; the caller always gets errno "-1"
        // with a message saying the verification code could not be fetched.
        callback.onFailure("-1", "获取校验码失败");
    }
}
