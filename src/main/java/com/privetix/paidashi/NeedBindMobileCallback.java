package com.privetix.paidashi;

import android.util.Log;

import com.privetix.framework.beans.net.ObjectResponseHandler;

import org.json.JSONObject;

class NeedBindMobileCallback extends ObjectResponseHandler {
    final PaidashiApp outer;

    NeedBindMobileCallback(PaidashiApp outer) {
        this.outer = outer;
    }

    @Override
    protected void onSuccess(JSONObject object) {
        // needBindMobile changes only when code is 0. Otherwise it keeps its prior value, and a missing
        // needBindMobile reads as false.
        if (object.optInt("code") == 0) {
            Log.d("needBindMobile", "" + object.optBoolean("needBindMobile"));
            outer.needBindMobile = object.optBoolean("needBindMobile");
        }
        Log.e("canshow", "" + outer.needBindMobile);
    }

    @Override
    protected void onFailure(Throwable throwable, String errorString, String s1) {
        Log.e("getdata", "请求getdata失败" + errorString + s1);
    }
}
