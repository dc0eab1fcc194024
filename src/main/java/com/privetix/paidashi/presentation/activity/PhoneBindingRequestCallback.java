package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.net.impl.okhttpimpl.BaseJsonHandler;

import org.json.JSONObject;

/**
 * Parses the account check reply and routes it to PhoneBindingActivity.ResultCallback; callback may be null, so
 * every call is guarded.
 */
class PhoneBindingRequestCallback extends BaseJsonHandler {
    final PhoneBindingActivity owner;
    final PhoneBindingActivity.ResultCallback callback;

    PhoneBindingRequestCallback(PhoneBindingActivity activity, PhoneBindingActivity.ResultCallback resultCallback) {
        this.owner = activity;
        this.callback = resultCallback;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.callback != null) {
            // onStart is reported to the callback as onCancel, and an HTTP failure as onFailure
            // with the raw body.
            this.callback.onCancel();
        }
    }

    @Override
    public void onFailure(int statusCode, String responseBody) {
        if (this.callback != null) {
            this.callback.onFailure(responseBody);
        }
    }

    @Override
    public void onResponse(String responseBody) {
        try {
            JSONObject jsonObj = new JSONObject(responseBody);
            String code = jsonObj.optString("code");
            String bid = jsonObj.optString("bid", "");
            String msg = jsonObj.optString("msg", "");
            // Code "6002" goes to onSuccessWithData; every other code, including a missing one,
            // goes to onFailureWithData.
            if ("6002".equals(code)) {
                if (this.callback != null) {
                    this.callback.onSuccessWithData(code, bid, msg);
                }
            } else if (this.callback != null) {
                this.callback.onFailureWithData(code, bid, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (this.callback != null) {
                this.callback.onFailure("json 解析异常--->" + responseBody);
            }
        }
    }

}
