/*
 * Handles the response to an account/password login. On success it loads the "user" object into
 * the shared UserInfo, stores the password it was given along with the login time and login type
 * 1, and passes the full JSON to the listener. If there is no "user" object, it reports the
 * server's "msg". A network failure gets a fixed message.
 */
package com.privetix.paidashi.application.login.impl;

import android.util.Log;

import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.paidashi.application.service.message.MessageListener;

import org.json.JSONException;
import org.json.JSONObject;

class LoginCallback extends ObjectResponseHandler {
    final LoginBeanImpl loginBean;
    final String account;
    final MessageListener callback;

    LoginCallback(LoginBeanImpl loginBean, String account, MessageListener callback) {
        this.loginBean = loginBean;
        // register passes the plain password as this argument, so this field holds the password,
        // not the account name.
        this.account = account;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(JSONObject jsonObject) {
        try {
            if (jsonObject != null) {
                Log.d(LoginBeanImpl.TAG, jsonObject.toString());
            }
            // getJSONObject throws JSONException when "user" is absent or is not an object, which
            // sends control to the catch block; in that case no userBean field is changed here.
            JSONObject object = jsonObject.getJSONObject("user");
            loginBean.userBean.loadFromJson(object);
            loginBean.userBean.setPassword(account);
            loginBean.userBean.setLastLoginTime(System.currentTimeMillis());
            loginBean.userBean.setLastLoginType(1);
            callback.onJsonMessage(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            // optString returns an empty string when "msg" is absent, so the listener still
            // receives a non-null text.
            String msg = jsonObject.optString("msg");
            callback.onMessage("", msg);
        }
    }

    @Override
    protected void onFailure(Throwable error, String code, String message) {
        // The framework's code is passed through, but the text is always the fixed no-network
        // message, whatever the actual error was.
        callback.onMessage(code, "当前无网络连接，请检测网络设置");
    }
}
