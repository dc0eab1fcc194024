/*
 * Converts the code-verification reply into callback events, treating a reply whose code field is
 * not 0 as a failure even though the request itself succeeded; transport errors pass straight
 * through to onFailure.
 */
package com.privetix.paidashi.application.register.presenter;

import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.paidashi.application.register.callback.RegisterCallback;

import org.json.JSONObject;

class VerifyCodeCallback extends ObjectResponseHandler {
    final RegisterPresenter presenter;
    final RegisterCallback callback;

    VerifyCodeCallback(RegisterPresenter presenter, RegisterCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(JSONObject response) {
        // a refused code (any code but 0) carries the reason in msg, e.g. "checkAuthCode fail"
        if (response.optInt("code") != 0) {
            // A reply with no code, or a non-numeric one, reads as 0 through optInt and counts as
            // success; a reply with code 1 reaches the caller as errno "1" with the reply's msg.
            callback.onFailure(response.optString("code"), response.optString("msg"));
            return;
        }
        callback.onSuccess(response);
    }

    @Override
    protected void onFailure(Throwable e, String errno, String msg) {
        callback.onFailure(errno, msg);
    }
}
