/*
 * Turns JSON responses into UI-thread callbacks. Every outcome is posted through
 * ThreadUtils.runOnUiThread before the abstract onSuccess or onFail runs. A nonzero successCode
 * makes the handler compare it with the response code, while the default of 0 accepts any code.
 */
package com.privetix.framework.beans.net;

import com.privetix.framework.beans.net.impl.okhttpimpl.JsonResponseHandle;
import com.privetix.framework.support.ThreadUtils;

import org.json.JSONObject;

public abstract class HttpPrivetixJsonResponseHandler extends JsonResponseHandle {

    /**
     * Expected response code; 0 disables the check.
     */
    private int successCode;

    public HttpPrivetixJsonResponseHandler() {
        successCode = 0;
    }

    public HttpPrivetixJsonResponseHandler(int successCode) {
        this.successCode = successCode;
    }

    @Override
    public void onSuccess(final int code, final JSONObject response) {
        // Example: with successCode 200, a response coded 200 calls onSuccess, while one coded 500
        // calls onFail with code "500" and the response JSON text as the message.
        if (successCode != 0) {
            if (code == successCode) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HttpPrivetixJsonResponseHandler.this.onSuccess(response);
                    }
                });
            } else {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HttpPrivetixJsonResponseHandler.this.onFail(null, code + "", response.toString());
                    }
                });
            }
        } else {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    HttpPrivetixJsonResponseHandler.this.onSuccess(response);
                }
            });
        }
    }

    @Override
    public void onFailure(final int code, final String message) {
        // Transport failures also reach onFail on the UI thread, with a null error and the code
        // turned into a string.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HttpPrivetixJsonResponseHandler.this.onFail(null, code + "", message);
            }
        });
    }

    protected abstract void onSuccess(JSONObject result);

    protected abstract void onFail(Throwable error, String code, String message);
}
