/*
 * Implements MessageBus by sending login-related HTTP GET requests and handing each response to a
 * package-private callback class, which writes the result into the injected UserInfo and then
 * notifies the caller's MessageListener. register sends an account/password login, subscribe and
 * subscribeOnce send the same QQ token query with different callbacks, and unsubscribe fetches the
 * VIP status. All four injected fields must be set before any of these methods runs. Only register
 * keeps its request handle, so clear() can pause only the latest register request.
 */
package com.privetix.paidashi.application.login.impl;

import android.os.Looper;
import android.util.Log;

import com.privetix.framework.beans.net.RequestHandle;
import com.privetix.framework.beans.net.RequestParams;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.utils.StringUtils;
import com.privetix.framework.utils.crypto.SignUtils;
import com.privetix.paidashi.application.service.message.MessageBus;
import com.privetix.paidashi.application.service.message.MessageListener;
import com.privetix.paidashicore.bean.UserInfo;
import com.privetix.system.api.ShareTexts;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class LoginBeanImpl implements MessageBus {
    public static final String TAG = "LoginBeanImpl";

    /**
     * These fields are package-visible so that the members injector can set them and the callback
     * classes can reach them; userBean is the one object that every callback writes login state
     * into.
     */
    @Inject SimpleHttpClient httpClient;
    @Inject HttpParamsFactory requestFactory;
    @Inject UserInfo userBean;
    @Inject ShareTexts appConfig;

    /**
     * Holds the handle of the most recent register request only; the other request methods do not
     * store theirs.
     */
    private RequestHandle pendingRequest;

    @Inject
    public LoginBeanImpl() {
    }

    @Override
    public void register(String userName, String password, Looper looper, final MessageListener callback) {
        // Empty input is reported through onMessage with an empty code, and no request is sent.
        // The account is checked first, so when both values are empty only the account message is
        // shown.
        if (StringUtils.isEmpty(userName)) {
            callback.onMessage("", "帐号不能为空！");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            callback.onMessage("", "密码不能为空！");
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("account", userName);
        // Only the encrypted password goes into the query, while the plain password is passed to
        // LoginCallback, which stores it in userBean on success.
        params.put("password", SignUtils.encrypt(password));
        params.put("encode", "1");
        params.put("nodeal", "1");
        // The account is written to userBean before the request is sent, so it stays there even
        // when the login later fails.
        userBean.setAccount(userName);
        RequestParams requestParams = requestFactory.create(params);
        // Reassigning the field replaces any earlier handle without pausing the earlier request.
        pendingRequest = httpClient.getAsyncWithParams("https://m.gamevideo.example/mobile/apps/apps.php?module=login", requestParams, new LoginCallback(this, password, callback));
    }

    @Override
    public void subscribe(String openId, String accessToken, Looper looper, MessageListener callback) {
        // subscribe and subscribeOnce build the same query. Only the callback differs:
        // QqLoginCallback records login type 2 and shows a fixed network message on failure, while
        // ThirdPartyLoginCallback records type 3 and passes the failure message through.
        RequestParams params = requestFactory.create();
        params.put("module", (Object) "qq");
        params.put("func", (Object) "appCallback");
        params.put("appId", (Object) appConfig.getHashtag());
        params.put("access_token", (Object) accessToken);
        params.put("openid", (Object) openId);
        httpClient.getAsyncWithParams("https://m.gamevideo.example/mobile/apps/apps.php", params, new QqLoginCallback(this, openId, accessToken, callback));
    }

    @Override
    public void subscribeOnce(String openId, String accessToken, Looper looper, MessageListener callback) {
        RequestParams params = requestFactory.create();
        params.put("module", (Object) "qq");
        params.put("func", (Object) "appCallback");
        params.put("appId", (Object) appConfig.getHashtag());
        params.put("access_token", (Object) accessToken);
        params.put("openid", (Object) openId);
        httpClient.getAsyncWithParams("https://m.gamevideo.example/mobile/apps/apps.php", params, new ThirdPartyLoginCallback(this, openId, accessToken, callback));
    }

    @Override
    public void unsubscribe(String id, MessageListener callback) {
        Log.d("refreshVipStatus", "getVipLevel");
        RequestParams params = requestFactory.create();
        httpClient.getAsyncWithParams("https://vipapi.gamevideo.example/mobile/user/vip", params, new VipStatusCallback(this, callback));
    }

    @Override
    public void clear() {
        // The null check lets clear() run before any register call. Dropping the reference makes a
        // second call do nothing.
        if (pendingRequest != null) {
            pendingRequest.setPaused(true);
            pendingRequest = null;
        }
    }
}
