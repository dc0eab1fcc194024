/*
 * Handles the VIP status response. It reads data.vip and data.expireTime, turns the expiry into a
 * count of remaining days stored on userBean, sets the VIP type and flag, and forwards the JSON.
 * On failure it resets the VIP type to 0 and shows a fixed message.
 */
package com.privetix.paidashi.application.login.impl;

import android.util.Log;

import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.paidashi.application.service.message.MessageListener;

import org.json.JSONObject;

class VipStatusCallback extends ObjectResponseHandler {
    final LoginBeanImpl loginBean;
    final MessageListener callback;

    VipStatusCallback(LoginBeanImpl loginBean, MessageListener callback) {
        this.loginBean = loginBean;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(JSONObject jsonObject) {
        if (jsonObject != null) {
            Log.d(LoginBeanImpl.TAG, jsonObject.toString());
        }
        // optJSONObject returns null when "data" is missing, and the ternaries then fall back to
        // VIP level 0 and expiry 0.
        JSONObject obj = jsonObject.optJSONObject("data");
        int vipLevel = (obj == null ? 0 : obj.optInt("vip"));
        Log.d("refreshVipStatus", "VipLevel=" + vipLevel);

        int effectDate = obj == null ? 0 : obj.optInt("expireTime");
        // An absent or zero expiry leaves the stored expiry days unchanged.
        if (effectDate > 0) {
            // expireTime is in seconds; convert the remaining time into whole days
            effectDate = (int) (effectDate - System.currentTimeMillis() / 1000 - 60);
            effectDate = effectDate / (24 * 3600) + 1;
            loginBean.userBean.setMobilePdsExpire(Math.max(0, effectDate));
        }
        loginBean.userBean.setVipType(vipLevel);
        // The flag is only ever set to 1 here; a level of 0 leaves any earlier flag value in
        // place.
        if (vipLevel > 0)
            loginBean.userBean.setMobilePdsVip(1);
        callback.onJsonMessage(jsonObject);
    }

    @Override
    protected void onFailure(Throwable error, String code, String message) {
        // Only the VIP type is reset; the stored expiry days and the VIP flag keep their previous
        // values.
        loginBean.userBean.setVipType(0);
        callback.onMessage(code, "当前无网络连接，请检测网络设置");
    }

}
