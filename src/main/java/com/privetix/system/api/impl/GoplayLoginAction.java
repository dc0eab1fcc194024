/*
 * Implements the app's login API. Each login method fetches a loginer lazily, starts it with an
 * OnloginListener that carries the login kind and its credentials, and returns the loginer. On a
 * server answer the listener parses the JSON body and calls onLoginSuccess, which may check the
 * IMSI, records the account, syncs cookies, saves what is needed to repeat the login and posts
 * LoginedEvent; any failure posts LoginFailEvent. loginByLastTime reads the saved state back and
 * replays the matching login, and logout clears it. Results reach the app only as Bus events.
 */
package com.privetix.system.api.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.helper.AndroidIdHelper;
import com.privetix.framework.helper.IMSIhelper;
import com.privetix.framework.helper.SharedPreferencesHelper;
import com.privetix.framework.mvc.Bus;
import com.privetix.system.api.ILogin;
import com.privetix.system.beans.account.IGoplayAccount;
import com.privetix.system.beans.account3rd.IAccount3rd;
import com.privetix.system.beans.appshare.IAppshare;
import com.privetix.system.beans.cookie.ICookieManager;
import com.privetix.system.beans.loginer.ILoginer;
import com.privetix.system.beans.loginer.ILoginerBy3rd;
import com.privetix.system.beans.loginer.ILoginerByAndroidId;
import com.privetix.system.beans.loginer.ILoginerByToken;
import com.privetix.system.event.LoginFailEvent;
import com.privetix.system.event.LoginedEvent;
import com.privetix.system.event.LogoutEvent;
import com.privetix.system.exception.IMSIchangedException;
import com.privetix.system.interf.ICancelable;
import com.privetix.system.module.QualifierPlatform;
import com.privetix.system.tools.networkTask.INetWorkTaskListener;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

import okhttp3.Cookie;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打球的登录接口实现
 *
 */
public class GoplayLoginAction implements ILogin {

    /**
     * Preferences file and keys for the last successful login. Account, platform, token and
     * provider are only replaced by a later login of the same kind; logout does not clear them.
     */
    private static final String PREFERENCES_FILE_NAME = "goplay_auto_login";
    private static final String PREFERENCES_KEY_LOGINTYPE = "login_type";
    private static final String PREFERENCES_KEY_PWD = "pwd";
    private static final String PREFERENCES_KEY_ACCOUNT = "account";
    private static final String PREFERENCES_KEY_PLATFORM = "platform";
    private static final String PREFERENCES_KEY_TOKEN = "token";
    private static final String PREFERENCES_KEY_PROVIDER = "provider";

    /**
     * Values stored under login_type. LOGIN_TYPE_NONE is also the default when nothing is stored,
     * and then loginByLastTime starts nothing. Token logins and SDK logins are both saved as
     * LOGIN_TYPE_3RD, so both are replayed through loginByToken.
     */
    private static final int LOGIN_TYPE_NONE = 0;
    private static final int LOGIN_TYPE_PWD = 1;
    private static final int LOGIN_TYPE_ANDROIDid = 2;
    private static final int LOGIN_TYPE_3RD = 3;

    @Inject
    IGoplayAccount goplayAccount;
    @Inject
    IAppshare appshare;
    @Inject
    @QualifierApplicationContext.applicatonContext
    Context context;

    /**
     * A loginer is created only when its Lazy is first read, so an unused login path never builds
     * one.
     */
    @Inject
    Lazy<ILoginer> lazyILoginer;
    @Inject
    Lazy<ILoginerByAndroidId> lazyILoginerByAndroidId;
    @QualifierPlatform.Facebook
    @Inject
    Lazy<ILoginerBy3rd> lazyILoginerFacebook;
    @QualifierPlatform.Twitter
    @Inject
    Lazy<ILoginerBy3rd> lazyILoginerTwitter;
    @QualifierPlatform.Google
    @Inject
    Lazy<ILoginerBy3rd> lazyILoginerGoogle;
    @Inject
    Lazy<ILoginerByToken> lazyILoginerToken;
    @Inject
    ICookieManager cookieManager;
    @QualifierPlatform.Facebook
    @Inject
    IAccount3rd facebook3rd;
    @QualifierPlatform.Twitter
    @Inject
    IAccount3rd twitter3rd;
    @QualifierPlatform.Google
    @Inject
    IAccount3rd google3rd;

    @Inject
    public GoplayLoginAction() {
    }

    /**
     * Password login. The account and hashed password are kept as strings in the listener so that
     * a success writes them to preferences for loginByLastTime; a null argument stays null. IMSI
     * checking and the WebView-to-client cookie sync are both off.
     */
    @Override
    public ILoginer login(CharSequence account, CharSequence passwordMD5) {
        ILoginer loginer = lazyILoginer.get();
        loginer.login(account, passwordMD5, new OnloginListener(false, false, LOGIN_TYPE_PWD, 0, account == null ? null : account.toString(), passwordMD5 == null ? null : passwordMD5.toString(), null, null));
        return loginer;
    }

    /**
     * The only path that sets checkIMSI, so a success on a device whose IMSI differs from the
     * recorded one becomes a failure. On success only the login type is saved, not the password.
     */
    @Override
    public ILoginerByAndroidId loginByAndroidId(CharSequence passwordMD5) {
        ILoginerByAndroidId loginer = lazyILoginerByAndroidId.get();
        loginer.login(AndroidIdHelper.getAndroidId(context), passwordMD5, new OnloginListener(true, false, LOGIN_TYPE_ANDROIDid, 0, null, null, null, null));
        return loginer;
    }

    /**
     * Token and provider are kept in the listener and saved on success, but provider or custom
     * fields in the response replace them before saving.
     */
    @Override
    public ILoginerByToken loginByToken(int platform, CharSequence token, CharSequence provider) {
        ILoginerByToken loginerByToken=lazyILoginerToken.get();
        loginerByToken.login(token,provider,new OnloginListener(false,false,LOGIN_TYPE_3RD,platform,null,null,(String) token,(String) provider));
        return loginerByToken;
    }

    /**
     * Any platform other than the three constants returns null without starting a login or posting
     * an event. The listener starts with no token or provider, so the values saved for a later
     * loginByToken are the ones the server returns in custom and provider.
     */
    @Override
    public ILoginerBy3rd loginBy3rd(int platform, Activity host) {

        ILoginerBy3rd loginer = null;

        if(platform == PLATFORM_FACEBOOK){
            loginer = lazyILoginerFacebook.get();
        }else if(platform == PLATFORM_TWITTER){
            loginer = lazyILoginerTwitter.get();
        }else if(platform == PLATFORM_GOOGLE){
            loginer = lazyILoginerGoogle.get();
        }

        if(loginer!=null){
            loginer.login(host, new OnloginListener(false,true, LOGIN_TYPE_3RD, platform, null, null, null, null));
        }

        return loginer;
    }

    /**
     * The stored type selects the path; LOGIN_TYPE_NONE or an unknown value starts nothing. The
     * Android ID path is replayed with a null password, and null is returned on every path, so the
     * outcome arrives only as Bus events.
     */
    @Override
    public ICancelable loginByLastTime() {

        int lastLoginType=SharedPreferencesHelper.getInt(context, PREFERENCES_FILE_NAME, PREFERENCES_KEY_LOGINTYPE, LOGIN_TYPE_NONE);

        if(lastLoginType==LOGIN_TYPE_PWD){
            String account=SharedPreferencesHelper.getString(context, PREFERENCES_FILE_NAME, PREFERENCES_KEY_ACCOUNT, null);
            String pwd=SharedPreferencesHelper.getString(context, PREFERENCES_FILE_NAME, PREFERENCES_KEY_PWD, null);
            login(account,pwd);
        }else if(lastLoginType==LOGIN_TYPE_ANDROIDid){
            loginByAndroidId(null);
        }else if(lastLoginType==LOGIN_TYPE_3RD){
            int platform=SharedPreferencesHelper.getInt(context, PREFERENCES_FILE_NAME, PREFERENCES_KEY_PLATFORM, 0);
            String token=SharedPreferencesHelper.getString(context, PREFERENCES_FILE_NAME, PREFERENCES_KEY_TOKEN, null);
            String provider=SharedPreferencesHelper.getString(context, PREFERENCES_FILE_NAME, PREFERENCES_KEY_PROVIDER, null);
            loginByToken(platform,token,provider);
        }


        return null;
    }

    /**
     * Does nothing unless an account is logged in. Setting the type to NONE stops loginByLastTime
     * from replaying, and only the password is erased among the saved values.
     */
    @Override
    public void logout() {
        if (goplayAccount.isLogined()) {
            goplayAccount.onLogout();
            cookieManager.reset();
            SharedPreferencesHelper.saveInt(context, PREFERENCES_FILE_NAME, PREFERENCES_KEY_LOGINTYPE, LOGIN_TYPE_NONE);
            SharedPreferencesHelper.saveString(context, PREFERENCES_FILE_NAME, PREFERENCES_KEY_PWD, null);
            Bus.post(new LogoutEvent());
        }
    }

    /**
     * Holds what one login attempt needs to finish: whether to check the IMSI, which cookie-sync
     * direction to use, and the login kind with the credentials to save. Each attempt builds its
     * own instance.
     */
    private class OnloginListener implements INetWorkTaskListener {
        private boolean checkIMSI;
        private boolean third;
        private int loginType;
        private int platform;
        private String account;
        private String pwd;
        private String token;
        private String provider;

        public OnloginListener(boolean checkIMSI, boolean third, int loginType, int platform, String account, String pwd, String token, String provider) {
            this.checkIMSI = checkIMSI;
            this.third = third;
            this.loginType = loginType;
            this.platform=platform;
            this.account=account;
            this.pwd=pwd;
            this.token=token;
            this.provider=provider;
        }

        /**
         * bid, nickname and avatar are required; if one is missing, getString throws JSONException
         * and the attempt fails with an empty server code. Every other field is read in its own
         * try, so a missing one keeps its default and does not stop the rest.
         */
        @Override
        public void onSuccess(List<Cookie> cookieList, JSONObject body) {

            try {
                String bid = body.getString("bid");
                String nickname = body.getString("nickname");
                String head = body.getString("avatar");
                String uid = null;
                try {
                    uid = body.getString("uid");
                } catch (Exception e) {

                }

                try {
                    provider = body.getString("provider");
                } catch (Exception e) {

                }
                try {
                    token = body.getString("custom");
                } catch (Exception e) {

                }

                // true when the password has not been modified yet
                boolean originalPwd = false;

                // The server flag is inverted: modified_pwd false gives originalPwd true. If the
                // key is missing or not a boolean, originalPwd stays false.
                try {
                    originalPwd = body.getBoolean("modified_pwd");
                    originalPwd = !originalPwd;
                } catch (Exception e) {

                }

                JSONObject bind = null;

                try {
                    bind = body.getJSONObject("bind");
                } catch (Exception e) {

                }

                // Each non-empty token under bind goes to its platform account with Long.MAX_VALUE
                // as the second argument; an empty or missing entry is skipped.
                if (bind != null) {

                    try {
                        String facebookaccessToken = bind.getString("facebook");
                        if (!TextUtils.isEmpty(facebookaccessToken)) {
                            facebook3rd.onLogin(facebookaccessToken, Long.MAX_VALUE);
                        }
                    } catch (Exception e) {

                    }

                    try {
                        String googleaccessToken = bind.getString("google");
                        if (!TextUtils.isEmpty(googleaccessToken)) {
                            google3rd.onLogin(googleaccessToken, Long.MAX_VALUE);
                        }
                    } catch (Exception e) {

                    }

                    try {
                        String twitteraccessToken = bind.getString("twitter");
                        if (!TextUtils.isEmpty(twitteraccessToken)) {
                            twitter3rd.onLogin(twitteraccessToken, Long.MAX_VALUE);
                        }
                    } catch (Exception e) {

                    }

                }

                onLoginSuccess(checkIMSI, originalPwd, third, bid, uid, nickname, head, cookieList,loginType,platform,account,pwd,token,provider);

            } catch (JSONException e) {
                e.printStackTrace();
                onLoginFail(e, "", e.toString());
            }

        }

        @Override
        public void onFail(Throwable error, String serverCode, String msg) {
            onLoginFail(error, serverCode, msg);
        }

        /**
         * Cancelling posts no event, so subscribers receive neither LoginedEvent nor
         * LoginFailEvent.
         */
        @Override
        public void onCancel() {

        }
    }

    /**
     * The IMSI check runs first, so a changed IMSI leaves the account, cookies and preferences
     * untouched. Storing the IMSI under i afterwards resets the value that imsiChanged compares
     * against, and this happens on every successful login, including ones that skip the check.
     */
    private void onLoginSuccess(boolean checkIMSI, boolean originalPwd, boolean third, String bid, String uid, String nickname, String head, List<Cookie> cookieList, int loginType, int platform, String account, String pwd, String token, String provider) {

        if (checkIMSI && imsiChanged()) {
            Bus.post(new LoginFailEvent(new IMSIchangedException("imsi was cheanged"), "", "imsi was cheanged"));
            return;
        }

        goplayAccount.onLogin(bid, uid, nickname, head);
        appshare.setInfo("i", IMSIhelper.getIMSINumber(context));
        appshare.setInfo("b", bid);

        // third is true only for loginBy3rd, which copies cookies from the WebView into the HTTP
        // client. Every other login copies them the other way.
        if (third) {
            cookieManager.syncFromWebviewToHttpclient();
        } else {
            cookieManager.syncFromHttpclentToWebview();
        }

        if(loginType==LOGIN_TYPE_PWD){
            SharedPreferencesHelper.saveInt(context, PREFERENCES_FILE_NAME, PREFERENCES_KEY_LOGINTYPE, loginType);
            SharedPreferencesHelper.saveString(context,PREFERENCES_FILE_NAME,PREFERENCES_KEY_PWD,pwd);
            SharedPreferencesHelper.saveString(context,PREFERENCES_FILE_NAME,PREFERENCES_KEY_ACCOUNT,account);
        }else if(loginType==LOGIN_TYPE_ANDROIDid){
            SharedPreferencesHelper.saveInt(context, PREFERENCES_FILE_NAME, PREFERENCES_KEY_LOGINTYPE, loginType);
        }else if(loginType==LOGIN_TYPE_3RD){
            SharedPreferencesHelper.saveInt(context, PREFERENCES_FILE_NAME, PREFERENCES_KEY_LOGINTYPE, loginType);
            SharedPreferencesHelper.saveInt(context, PREFERENCES_FILE_NAME, PREFERENCES_KEY_PLATFORM, platform);
            SharedPreferencesHelper.saveString(context, PREFERENCES_FILE_NAME, PREFERENCES_KEY_TOKEN, token);
            SharedPreferencesHelper.saveString(context, PREFERENCES_FILE_NAME, PREFERENCES_KEY_PROVIDER, provider);
        }

        Bus.post(new LoginedEvent(originalPwd));
    }

    /**
     * Writes only the type and leaves the saved credentials as they are, so a type whose data was
     * never saved replays with null or 0 values.
     */
    public void saveLoginType(int loginType){
        SharedPreferencesHelper.saveInt(context, PREFERENCES_FILE_NAME, PREFERENCES_KEY_LOGINTYPE, loginType);
    }

    private void onLoginFail(Throwable error, String serverCode, String msg) {
        Bus.post(new LoginFailEvent(error, serverCode, msg));
    }

    /**
     * A null current IMSI always counts as unchanged. When nothing is stored yet, the current IMSI
     * is recorded and false is returned, so only a later mismatch counts as a change.
     */
    private boolean imsiChanged() {

        boolean changed = false;

        String realimsi = IMSIhelper.getIMSINumber(context);

        if (realimsi != null) {
            String imsiString = appshare.getInfo("i");
            if (imsiString == null) {
                appshare.setInfo("i", realimsi);
            } else {
                changed = !realimsi.equals(imsiString);
            }
        }

        return changed;
    }

}
