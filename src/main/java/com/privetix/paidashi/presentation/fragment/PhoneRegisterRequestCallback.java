/*
 * Parses a JSON reply and routes it to a PhoneRegisterFragment.RegisterCallback. HTTP failures and
 * parse failures go to their own callback methods, and each route does nothing when the callback
 * is null.
 */
package com.privetix.paidashi.presentation.fragment;

import org.json.JSONObject;

import com.privetix.framework.beans.net.impl.okhttpimpl.BaseJsonHandler;

class PhoneRegisterRequestCallback extends BaseJsonHandler {
    final PhoneRegisterFragment.RegisterCallback callback;
    final PhoneRegisterFragment fragment;

    PhoneRegisterRequestCallback(PhoneRegisterFragment fragment, PhoneRegisterFragment.RegisterCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }
    @Override
    public void onFinish() {
        super.onFinish();
        // onFinish is forwarded after the base handler's own onFinish, so the callback runs last.
        if (callback != null) {
            callback.onFinish();
        }
    }

    @Override
    public void onSuccess(String content) {
        try {
            JSONObject object = new JSONObject(content);
            String code = object.optString("code");
            String bid = object.optString("bid", "");
            String msg = object.optString("msg", "");
            // Only code 6002 reaches onAccountExists. Every other code, present or missing,
            // reaches onError with code, bid and msg.
            if ("6002".equals(code)) {
                if (callback != null) {
                    callback.onAccountExists(code, bid, msg);
                }
            } else {
                if (callback != null) {
                    callback.onError(code, bid, msg);
                }
            }
        } catch (Exception e) {
            // Lands here when the body is not a JSON object, or when a callback call above throws.
            // It is reported through onParseError with the raw content appended.
            e.printStackTrace();
            if (callback != null) {
                callback.onParseError("json 解析异常--->" + content);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, String reason) {
        if (callback != null) {
            callback.onHttpError(reason);
        }
    }
}
