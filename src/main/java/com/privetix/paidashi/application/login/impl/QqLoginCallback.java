/*
 * Handles the QQ token login response sent by subscribe. On success it loads "user" into the
 * shared UserInfo, records the openId and access token, clears the stored password, stamps the
 * login time and login type 2, and forwards the JSON. A missing "user" reports the server's "msg",
 * and a network failure shows a fixed message.
 */
package com.privetix.paidashi.application.login.impl;

import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.paidashi.application.service.message.MessageListener;

import org.json.JSONException;
import org.json.JSONObject;

class QqLoginCallback extends ObjectResponseHandler {
    final LoginBeanImpl loginBean;
    final String openId;
    final String accessToken;
    final MessageListener callback;

    QqLoginCallback(LoginBeanImpl loginBean, String openId, String accessToken, MessageListener callback) {
        this.loginBean = loginBean;
        this.openId = openId;
        this.accessToken = accessToken;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(JSONObject jsonObject) {
        try {
            JSONObject object = jsonObject.getJSONObject("user");
            loginBean.userBean.loadFromJson(object);
            loginBean.userBean.setOpenidQq(openId);
            loginBean.userBean.setTokenQq(accessToken);
            loginBean.userBean.setMobilePdsExpire(loginBean.userBean.getMobilePdsExpire());
            // The password is cleared so that an earlier account login's password is not kept
            // alongside the QQ credentials.
            loginBean.userBean.setPassword("");
            loginBean.userBean.setLastLoginTime(System.currentTimeMillis());
            // Type 2 separates this path from account login (1) and from ThirdPartyLoginCallback
            // (3).
            loginBean.userBean.setLastLoginType(2);
            callback.onJsonMessage(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure reports the server's "msg" directly, with an empty code, while
            // network errors use the fixed text below.
            callback.onMessage("", jsonObject.optString("msg"));
        }
    }

    @Override
    protected void onFailure(Throwable error, String code, String message) {
        // The framework's message is dropped in favour of the fixed no-network text.
        callback.onMessage(code, "当前无网络连接，请检测网络设置");
    }
}
