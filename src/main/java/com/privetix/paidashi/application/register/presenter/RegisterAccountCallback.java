/*
 * Handles the reply to an account registration. On success it builds a small user record from the
 * reply, loads it into the presenter's shared UserInfo, adds the submitted account and password,
 * stamps the login time and type, and then notifies the caller. A reply that lacks a required
 * field is reported through onFailure instead.
 */
package com.privetix.paidashi.application.register.presenter;

import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.paidashi.application.register.callback.RegisterCallback;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterAccountCallback extends ObjectResponseHandler {
    final RegisterPresenter presenter;
    final String account;
    final String password;
    final RegisterCallback callback;

    RegisterAccountCallback(RegisterPresenter presenter, String account, String password, RegisterCallback callback) {
        this.presenter = presenter;
        this.account = account;
        this.password = password;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(JSONObject response) {
        try {
            //重组数据，并且存入用户信息
            JSONObject _oldData = new JSONObject();
            // bid and nickname are read with getString, so if either is absent a JSONException
            // skips the UserInfo update and callback.onSuccess; normal is optional and is copied
            // as thumbFileName only when present.
            _oldData.put("bid", response.getString("bid"));
            // The email slot is filled with the account the user typed, not with a value from the
            // reply.
            _oldData.put("email", account);
            if (response.has("normal"))
                _oldData.put("thumbFileName", response.getString("normal"));
            _oldData.put("nickname", response.getString("nickname"));
            presenter.userInfo.loadFromJson(_oldData);
            presenter.userInfo.setAccount(account);
            presenter.userInfo.setPassword(password);
            presenter.userInfo.setLastLoginTime(System.currentTimeMillis());
            presenter.userInfo.setLastLoginType(1);

            callback.onSuccess(response);
        } catch (JSONException e) {
            e.printStackTrace();
            // optString does not throw when msg is absent, so building the failure cannot raise a
            // second JSONException.
            String msg = response.optString("msg");
            // This goes through this class's own onFailure, so a malformed reply reaches the
            // caller the same way a network error does.
            onFailure(e.getCause(), "", msg);
        }

    }

    @Override
    protected void onFailure(Throwable e, String errno, String msg) {
        callback.onFailure(errno, msg);

    }

}
