/*
 * Routes third-party sign-in and sign-out by an integer platform code: 1 goes to the
 * Facebook-qualified objects, 2 and 8 go to the Google-qualified ones, and 4 goes to the
 * Twitter-qualified ones. login picks a lazily built loginer and hands it an OnloginListener. On
 * success the listener stores the server's expiry and custom value in the matching IAccount3rd and
 * posts Logined3rdEvent; otherwise it posts LoginFail3rdEvent. logout may post an unbind request,
 * then clears the local account through _onLoginOut, which posts Logout3rdEvent only if that
 * account was logged in. Fields are filled by injection after the no-argument constructor runs.
 */
package com.privetix.system.api.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.privetix.framework.beans.net.HttpPrivetixJsonResponseHandler;
import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.mvc.Bus;
import com.privetix.system.api.ILogin3rd;
import com.privetix.system.beans.account3rd.IAccount3rd;
import com.privetix.system.beans.loginer.ILoginerOnly3rd;
import com.privetix.system.event.LoginFail3rdEvent;
import com.privetix.system.event.Logined3rdEvent;
import com.privetix.system.event.Logout3rdEvent;
import com.privetix.system.interf.ICancelable;
import com.privetix.system.module.QualifierPlatform;
import com.privetix.system.tools.networkTask.INetWorkTaskListener;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

import okhttp3.Cookie;

import org.json.JSONException;
import org.json.JSONObject;

public class GoplayLogin3rdAction implements ILogin3rd {
    
    /**
     * Account state objects, one per platform qualifier, are resolved as soon as the instance is
     * injected; _onLoginOut and OnloginListener read and update them.
     */
    @QualifierPlatform.Twitter
    @Inject IAccount3rd twitter3rd;

    @QualifierPlatform.Facebook
    @Inject IAccount3rd facebook3rd;

    @QualifierPlatform.Google
    @Inject IAccount3rd google3rd;

    /**
     * Loginers are wrapped in Lazy, so a platform's loginer is built only the first time login
     * selects that platform, and later get() calls return the same object.
     */
    @QualifierPlatform.Facebook
    @Inject Lazy<ILoginerOnly3rd> lazyFacebook;

    @QualifierPlatform.Twitter
    @Inject Lazy<ILoginerOnly3rd> lazyTwitter;

    @QualifierPlatform.Google
    @Inject Lazy<ILoginerOnly3rd> lazyGoogle;

    /**
     * Base of the unbind endpoint; logout appends the platform name and query string to it.
     */
    private static final String UNBIND_URL = "http://www.sample-host.example/rec/api/token/";

    private static final int TIME_OUT = 10000;
    @Inject IHttpRequestClient mIHttpRequestClient;

    @Inject
    public GoplayLogin3rdAction() {
    }
    @Override
    public ICancelable login(int platform, String bid, Activity host) {

        // Stays null for any code other than 1, 2, 4 or 8, so nothing is started and the caller
        // gets null back instead of a cancel handle.
        ILoginerOnly3rd iLoginerOnly3rd = null;
        switch (platform) {

            case 1:
                iLoginerOnly3rd = lazyFacebook.get();
                break;

            case 2:
            case 8:
                iLoginerOnly3rd = lazyGoogle.get();
                break;

            case 4:
                iLoginerOnly3rd = lazyTwitter.get();
                break;
        }
        if (iLoginerOnly3rd != null) {
            // The listener carries the same platform code, so its success and failure callbacks
            // update and report the account that was asked for.
            iLoginerOnly3rd.login(host,bid,new OnloginListener(platform));
        }
        // The loginer itself is returned as the ICancelable, so the caller cancels a pending login
        // through it.
        return iLoginerOnly3rd;
    }

    @Override
    public void logout(int platform, String bid) {
        // An empty or null bid skips the server call and only clears local state.
        if (TextUtils.isEmpty(bid)) {
            _onLoginOut(platform);
        } else {
            // Example: platform 4 with bid abc appends twitter?bid=abc&unbind=1 to the base; a
            // code outside the switch leaves the bare base URL.
            String apiUrl =UNBIND_URL;
            switch (platform) {

                case 1:
                    apiUrl = UNBIND_URL + "facebook?bid=" + bid + "&unbind=1";
                    break;
                case 2:
                case 8:
                    apiUrl = UNBIND_URL + "google?bid=" + bid + "&unbind=1";
                    break;
                case 4:
                    apiUrl = UNBIND_URL + "twitter?bid=" + bid + "&unbind=1";
                    break;
            }
            HttpPrivetixJsonResponseHandler asyncHttpResponseHandler = new HttpPrivetixJsonResponseHandler() {
                @Override
                protected void onSuccess(JSONObject jsonObject) {
                    try {
                        jsonObject.getInt("code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onFail(e, "",e.toString());
                    }
                }

                @Override
                protected void onFail(Throwable error, String serverCode, String msg) {
                }
            };
            mIHttpRequestClient.setTimeout(TIME_OUT);
            mIHttpRequestClient.post(apiUrl,asyncHttpResponseHandler);
            // Local logout does not depend on the unbind reply: the handler above changes no
            // account state, so the account is cleared whether the request succeeds or fails.
            _onLoginOut(platform);
        }
    }

    private void _onLoginOut(int platform) {
        // Each case returns early when its account is not logged in, and unknown codes return from
        // default, so Logout3rdEvent is posted only after an actual onLogout call.
        switch (platform) {

            case 1:
            if (!facebook3rd.isLogined()) {
                return;
            }
            facebook3rd.onLogout();
            break;

            case 2:
            case 8:
            if (!google3rd.isLogined()) {
                return;
            }
            google3rd.onLogout();
            break;

            case 4:
            if (!twitter3rd.isLogined()) {
                return;
            }
            twitter3rd.onLogout();
            break;

            default:
            return;
        }
        Bus.post(new Logout3rdEvent(platform));
    }
    /**
     * One listener is created per login call and remembers its platform code; since login builds
     * it only for codes 1, 2, 4 and 8, the switch in onSuccess always matches.
     */
    class OnloginListener implements INetWorkTaskListener {

        private int platform;
        public OnloginListener(int platform)
        {
            this.platform = platform;
        }
        @Override
        public void onSuccess(List<Cookie> cookies, JSONObject jsonObject) {
            try {
                String expires = jsonObject.getString("expires");

                // expires is read as seconds and turned into an absolute epoch-millisecond
                // deadline: expires "3600" gives now plus 3,600,000 ms.
                long expiresTime = System.currentTimeMillis()+ Long.parseLong(expires) *1000L;
                String custom = jsonObject.getString("custom");

                switch (platform) {


                    case 1:
                        facebook3rd.onLogin(custom, expiresTime);
                        break;

                    case 2:
                    case 8:
                        google3rd.onLogin(custom, expiresTime);
                        break;

                    case 4:
                        twitter3rd.onLogin(custom, expiresTime);
                        break;
                }

                // Posted after the account is updated, so subscribers handling the event already
                // see the logged-in state.
                Bus.post(new Logined3rdEvent(platform));
            } catch (JSONException e) {
                e.printStackTrace();
                onLoginFail(e,"",e.toString(),platform);
            }
        }

        @Override
        public void onFail(Throwable error, String serverCode, String msg) {
            onLoginFail(error,serverCode,msg,platform);
        }

        @Override
        public void onCancel() {
        }
    }
    /**
     * Both failure paths go through here, so every login failure reaches subscribers as one
     * LoginFail3rdEvent carrying the platform code.
     */
    private void onLoginFail(Throwable error, String serverCode, String msg, int platform) {
        Bus.post(new LoginFail3rdEvent(platform,error,serverCode, msg));
    }
}
