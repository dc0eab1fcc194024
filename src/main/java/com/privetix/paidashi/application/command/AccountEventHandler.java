/*
 * Routes account events to login, registration, verification-code, captcha and VIP-refresh flows,
 * and keeps the resulting session in memory and on disk. execute matches the AccountEvent type
 * string and calls one private method per type. Network work goes through RegisterApi, MessageBus
 * or SimpleHttpClient, each call given a callback object built with this handler; the
 * package-private methods further down are the handler's entry points for such objects. UserInfo
 * holds the live account, the "account" SharedPreferences keep a copy for autoLogin, and outcomes
 * end in the base notify/fail methods plus an AccountEvent on MvcEventBus.
 */
package com.privetix.paidashi.application.command;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.framework.beans.net.RequestHandle;
import com.privetix.framework.beans.net.RequestParams;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.CookieUtils;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.utils.RomUtils;
import com.privetix.framework.utils.StringUtils;
import com.privetix.framework.utils.crypto.SignUtils;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.AccountEvent;
import com.privetix.paidashi.application.register.callback.RegisterApi;
import com.privetix.paidashi.application.service.message.MessageBus;
import com.privetix.paidashi.di.binding.BindingModule;
import com.privetix.paidashi.di.scope.PageScope;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashi.injection.PaidashiComponent;
import com.privetix.paidashi.presentation.activity.DashboardActivity;
import com.privetix.paidashicore.bean.UserInfo;
import com.privetix.protocol.paidashi.data.LoginData;
import com.privetix.protocol.paidashi.data.ParcelableOkHttpCookie;
import com.privetix.protocol.paidashi.event.SyncAccount2HostEvent;
import com.privetix.protocol.paidashi.event.VipEvent;
import com.privetix.system.beans.cookie.CookieSession;

import dagger.Component;

import java.net.URLEncoder;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.Cookie;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountEventHandler extends BaseEventHandler {

    /**
     * 7 days × 24 h × 60 min × 60 s × 1000 ms = 604,800,000; checkLoginExpiry compares elapsed
     * time against it.
     */
    private static final long ONE_WEEK_MILLIS = 604800000l;
    private static final String TAG = "AccountCommand";

    @Inject SimpleHttpClient netClient;
    @Inject UserInfo userData;
    @Inject HttpParamsFactory requestFactory;
    @Inject @Named("account") SharedPreferences accountPrefs;
    @Inject @Named("uploader") SimpleHttpClient uploaderClient;
    @Inject CookieSession cookieSession;
    @Inject RegisterApi registerService;
    @Inject MessageBus loginService;
    @Inject SettingsStore domainStore;

    @QualifierApplicationContext.applicatonContext @Inject Context context;

    /**
     * Only onCancel reads this; when set, the request is paused and the reference dropped so it is
     * not paused twice.
     */
    private RequestHandle pendingRequest;
    /**
     * Set to true whenever a "vip_refresh_event" arrives and not reset in this class;
     * package-private so other classes in this package can read it.
     */
    boolean vipRefreshing = false;

    @Override protected void execute() {
        // Types are compared as exact strings, and an unmatched type does nothing. Bundle values
        // are read by key and the login and register paths call trim() on them, so callers must
        // supply every key those paths read.
        AccountEvent event = (AccountEvent) request;
        if("AccountEvent_login".equals(event.getType())){
            Bundle data = (Bundle) event.getData();
            loginWithPassword(data.getString("account"), data.getString("password"));
        }else if("AccountEvent_register_phone".equals(event.getType())){
            Bundle data = (Bundle) event.getData();
            registerByPhone(data.getString("account"),data.getString("nickname"), data.getString("password"), data.getString("verifyCode"));
        }else if("AccountEvent_register_verify_code".equals(event.getType())){
            Bundle data = (Bundle) event.getData();
            registerByVerifyCode(data.getString("account"),data.getString("nickname"), data.getString("password"), data.getString("verifyCode"));
        }else if("AccountEvent_register_email".equals(event.getType())){
            Bundle data = (Bundle) event.getData();
            registerByEmail(data.getString("account"), data.getString("password"), data.getString("nickname"));
        }else if("AccountEvent_login_qq".equals(event.getType())){
            Bundle data = (Bundle) event.getData();
            loginWithQq(data.getString("openid_qq"), data.getString("token_qq"));
        }else if("AccountEvent_login_wx".equals(event.getType())){
            Bundle data = (Bundle) event.getData();
            loginWithWechat(data.getString("openid_wx"), data.getString("token_wx"));
        }else if("AccountEvent_logout".equals(event.getType())){
            logout();
        }else if("AccountEvent_autoLogin".equals(event.getType())){
            autoLogin();
        }else if("AccountEvent_getVerifyCode".equals(event.getType())){
            checkUserExists((String) event.getData());
        }else if("AccountEvent_sendVerifyCode".equals(event.getType())){
            sendVerifyCode((String) event.getData());
        }else if("AccountEvent_get_captcha".equals(event.getType())){
            fetchCaptcha();
        }else if("vip_refresh_event".equals(event.getType())){
            vipRefreshing = true;
            refreshVipStatus();
        }else if("AccountEvent_login_outer_success".equals(event.getType())){
            LoginData loginData = (LoginData) event.getData();
            // The Oppo channel report is sent only when both firstLogin and vipStatus are 0.
            if(loginData.firstLogin == 0 && loginData.vipStatus == 0) reportOppoLogin(loginData.bid, loginData.email);
            // Every profile field is copied into UserInfo before onLoginSuccess runs, because
            // onLoginSuccess persists from UserInfo, not from LoginData.
            userData.setBid(loginData.bid);
            userData.setEmail(loginData.email);
            userData.setThumb(loginData.thumb);
            userData.setNickname(loginData.nickname);
            userData.setMobilePdsVip(loginData.vipStatus);
            userData.setMobilePdsExpire(loginData.vipDuration);
            userData.setFansCount(loginData.fansCount);
            userData.setIdolCount(loginData.idolCount);
            userData.setBookCount(loginData.bookCount);
            userData.setCardCount(loginData.cardCount);
            userData.setMobileMdStr(loginData.phone);
            userData.setGender(loginData.gender);
            userData.setVipType(loginData.vipLevel);
            userData.setLoggedIn(true);
            List<Cookie> cookies = loginData.getCookies();
            // The cookies are stored for the session's base URL and also pushed into netClient, so
            // later requests from this handler carry the same login.
            CookieUtils.setCookies(context, cookieSession.getBaseUrl(), cookies);
            CookieUtils.syncCookies(netClient, cookies);
            // loginData.type must not be null here. "type_qq" is recorded as login type 2 with its
            // openid and token, so autoLogin can reuse them; any other type becomes 4, which saves
            // no credentials.
            if(loginData.type.equals("type_qq")){
                userData.setOpenidQq(loginData.openid);
                userData.setTokenQq(loginData.token);
                onLoginSuccess(2);
            }else{
                onLoginSuccess(4);
            }
        }else if("AccountEvent_login_outer_fail".equals(event.getType())){
            // Empty account and message go to failWithError; an empty string is neither null nor a
            // known code, so it passes through unchanged.
            onLoginFailed("", "", 4);
        }else if("AccountEvent_login_web_success".equals(event.getType())){
            // Cookies are pushed from the session before onLoginSuccess(5), which then copies
            // cookieSession.getCookies() into the uploader client.
            cookieSession.pushCookies();
            onLoginSuccess(5);
        }else if("AccountEvent_login_web_fail".equals(event.getType())){
            onLoginFailed("", "", 5);
        }else if("check_account_exist".equals(event.getType())){
            checkAccountExist((String) event.getData());
        }
    }

    /**
     * Runs only when DashboardActivity.sEnabled is true and the channel is "oppo". The token is a
     * signature of a signature: first sign(bid + email), then sign that result plus a fixed
     * suffix. RegGiveRunnable runs on a background thread after a 1500 ms delay.
     */
    public void reportOppoLogin(String bid, String email) {
        if(DashboardActivity.sEnabled && domainStore.channel.equals("oppo")){
            RequestParams params = requestFactory.create();
            params.put("bid", (Object) bid);
            String deviceId = SignUtils.sign(bid + email);
            String token = SignUtils.sign(deviceId + "SIGN_SALT_PLACEHOLDER");
            params.put("token", (Object) token);
            ThreadUtils.postAsyncDelayed(new RegGiveRunnable(this, params), 1500);
        }
    }

    /**
     * A VIP refresh is just a fresh user-info request; the result comes back through
     * UserInfoCallback.
     */
    final void refreshVipStatus(){
        Log.d("refreshVipStatus", "refreshVipStatus");
        fetchUserInfo();
    }

    private void checkAccountExist(String email) {
        if(StringUtils.isEmpty(email)){
            notifyFailure();
            return;
        }else{
            JSONObject params = new JSONObject();
            try {
                params.put("email", email);
                String url = "http://www.videohub.example/bus/urs/usercheck.php?&metadata=" + URLEncoder.encode(params.toString());
                netClient.getAsync(url, new ResultCallback(this));
            } catch (JSONException e) {
                notifyFailure();
                e.printStackTrace();
            }
        }
    }

    private void loginWithPassword(String account, String password) {
        loginInternal(account, password, false);
    }
    
    /**
     * Account and password are trimmed before sending. The flag goes into AccountLoginCallback:
     * autoLogin passes true, a user-started login passes false.
     */
    private void loginInternal(String account, String password, boolean b) {
        loginService.register(account.trim(), password.trim(), getLooper(), new AccountLoginCallback(this, b));
    }

    private void loginWithQq(String openid, String token) {
        loginWithCredentials(openid, token, false);
    }
    
    /**
     * The flag parameter is not forwarded; QQ credentials go to subscribe with an
     * AccountSyncCallback.
     */
    private void loginWithCredentials(String openid, String token, boolean b) {
        loginService.subscribe(openid, token, getLooper(), new AccountSyncCallback(this));
    }

    /**
     * WeChat uses subscribeOnce and an AccountRefreshCallback instead of the QQ path.
     */
    private void loginWithWechat(String openid, String token) {
        loginService.subscribeOnce(openid, token, getLooper(), new AccountRefreshCallback(this));
    }

    /**
     * Only stored types 1 (password) and 2 (QQ) trigger a login; 0 after logout, 4, 5 or any other
     * value do nothing. Type 1 needs a non-empty account and password, while type 2 only rejects
     * null, so empty QQ strings still go out. checkLoginExpiry runs before the request, so the
     * user may already be marked logged in while it is pending.
     */
    private void autoLogin() {
        int lastLoginType = userData.getLastLoginType();
        if(lastLoginType == 1){
            String account = userData.getAccount();
            String password = userData.getPassword();
            if(StringUtils.isEmpty(account)|| StringUtils.isEmpty(password)) return;
            else{
                checkLoginExpiry();
                loginInternal(account, password, true);
            }
        }else if(lastLoginType == 2){
            String openid = userData.getOpenidQq();
            String token = userData.getTokenQq();
            if(openid == null || token == null) return;
            else{
                checkLoginExpiry();
                loginWithCredentials(openid, token, true);
            }
        }
    }

    /**
     * With no saved time (0) nothing changes. Saved 3 days ago: 259,200,000 < 604,800,000, so
     * loggedIn is set true. Saved 8 days ago: nothing changes. This method never sets loggedIn to
     * false.
     */
    private void checkLoginExpiry() {
        long lastLoginTime = accountPrefs.getLong("lastLoginTime", 0);
        if(lastLoginTime>0 && (System.currentTimeMillis() - lastLoginTime) < ONE_WEEK_MILLIS)
            userData.setLoggedIn(true);
    }

    /**
     * Cookies are pulled into the session first, so the uploader copy at the end of onLoginSuccess
     * gets the fresh set.
     */
    private void resetLogin(int type){
        cookieSession.pullCookies();
        onLoginSuccess(type);
    }

    /**
     * Keeps the account name but clears the saved password, bid, thumb, QQ openid and token (a
     * null string removes the key) and zeroes the VIP values. It also records the attempted type,
     * so a failed type-1 login leaves autoLogin with an empty password and it stops there.
     */
    void onLoginFailed(String account, String password, int type) {
        accountPrefs.edit().putString("account", userData.getAccount())
                .putString("password", "")
                .putString("bid", null)
                .putString("thumb", null)
                .putString("token_qq", null)
                .putString("openid_qq", null)
                .putInt("lastLoginType", type)
                .putInt("vipStatus", 0)
                .putInt("vipDuration", 0)
                .apply();

        // The account and password parameters become failWithError's extra and message, not
        // credentials.
        failWithError(account, password);
        // UserInfo is not cleared above, so the VIP settings use the bid and VIP type still in
        // memory.
        domainStore.applyVipSettings(userData.getBid(), userData.getVipType());
        MvcEventBus.post(new AccountEvent("AccountEvent_loginFail"));
    }

    /**
     * Fire-and-forget GET whose reply is handled by VipInfoHandler; onLoginSuccess starts it
     * first, on every login type.
     */
    private void checkIdolDistribution() {
        String url = "http://api.videohub.example/api/idol/distribution/check?ua=mobile";
        netClient.getAsync(url, new VipInfoHandler(this));
    }

    /**
     * Type 1 saves account and password; types 2 and 3 save the QQ openid and token; types 4 and 5
     * save only the profile. Each of these also writes lastLoginTime for checkLoginExpiry. Any
     * other type saves nothing but is still marked logged in, notified and broadcast.
     */
    void onLoginSuccess(int type) {
        checkIdolDistribution();
        userData.setLoggedIn(true);
        userData.setLastLoginType(type);
        if(type == 1){
            accountPrefs.edit().putString("account", userData.getAccount())
                    .putString("password", userData.getPassword())
                    .putString("bid", userData.getBid())
                    .putString("thumb", userData.getThumb())
                    .putString("nickname", userData.getNickname())
                    .putInt("lastLoginType", type)
                    .putLong("lastLoginTime", System.currentTimeMillis())
                    .putInt("vipStatus", userData.getMobilePdsVip())
                    .putInt("vipDuration", userData.getMobilePdsExpire())
                    .putInt("fansCount", userData.getFansCount())
                    .putInt("idolCount", userData.getIdolCount())
                    .putInt("bookCount", userData.getBookCount())
                    .putInt("cardCount", userData.getCardCount())
                    .putString("phone", userData.getMobileMdStr())
                    .putInt("gender", userData.getGender())
                    .apply();
        }else if(type == 2 || type == 3){
            accountPrefs.edit().putString("openid_qq", userData.getOpenidQq())
                    .putString("token_qq", userData.getTokenQq())
                    .putString("bid", userData.getBid())
                    .putString("thumb", userData.getThumb())
                    .putString("nickname", userData.getNickname())
                    .putInt("lastLoginType", type)
                    .putLong("lastLoginTime", System.currentTimeMillis())
                    .putInt("vipStatus", userData.getMobilePdsVip())
                    .putInt("vipDuration", userData.getMobilePdsExpire())
                    .putInt("fansCount", userData.getFansCount())
                    .putInt("idolCount", userData.getIdolCount())
                    .putInt("bookCount", userData.getBookCount())
                    .putInt("cardCount", userData.getCardCount())
                    .putInt("gender", userData.getGender())
                    .putString("phone", userData.getMobileMdStr())
                    .apply();
        }else if(type == 4 || type == 5){
            accountPrefs.edit()
                    .putString("bid", userData.getBid())
                    .putString("thumb", userData.getThumb())
                    .putString("nickname", userData.getNickname())
                    .putInt("lastLoginType", type)
                    .putLong("lastLoginTime", System.currentTimeMillis())
                    .putInt("vipStatus", userData.getMobilePdsVip())
                    .putInt("vipDuration", userData.getMobilePdsExpire())
                    .putInt("fansCount", userData.getFansCount())
                    .putInt("idolCount", userData.getIdolCount())
                    .putInt("bookCount", userData.getBookCount())
                    .putInt("cardCount", userData.getCardCount())
                    .putInt("gender", userData.getGender())
                    .putString("phone", userData.getMobileMdStr())
                    .apply();
        }

        // User info is requested before success is reported, so the reply may arrive after
        // listeners have already seen the login.
        fetchUserInfo();
        notifySuccess();
        MvcEventBus.post(new AccountEvent("AccountEvent_loginSuccess"));

        // The jar is emptied before copying, so cookies from an earlier account do not stay in the
        // uploader client alongside the new ones.
        uploaderClient.clearCookieJar();
        uploaderClient.setCookies(cookieSession.getCookies());
    }

    /**
     * Builds a LoginData snapshot from UserInfo and posts it to the host as "syncEvent". The email
     * field is filled from getSecret(), not getEmail().
     */
    final void syncAccountToHost(){
        LoginData loginData = new LoginData();
        loginData.bid = userData.getBid();
        loginData.email = userData.getSecret();
        loginData.nickname = userData.getNickname();
        loginData.thumb = userData.getThumb();
        loginData.openid = userData.getOpenidQq();
        loginData.token = userData.getTokenQq();
        loginData.vipStatus = userData.getMobilePdsVip();
        loginData.vipDuration = userData.getMobilePdsExpire();
        loginData.fansCount = userData.getFansCount();
        loginData.idolCount = userData.getIdolCount();
        loginData.bookCount = userData.getBookCount();
        loginData.cardCount = userData.getCardCount();
        loginData.phone = userData.getMobileMdStr();
        loginData.gender = userData.getGender();
        loginData.vipLevel = userData.getVipType();

        List<Cookie> cookies = cookieSession.getCookies();
        ParcelableOkHttpCookie[] cookiesArr = null;
        // A null or empty cookie list leaves loginData.cookies null rather than an empty array.
        if(cookies != null && cookies.size() > 0){
            cookiesArr = new ParcelableOkHttpCookie[cookies.size()];
            for(int i=0; i<cookies.size(); i++){
                cookiesArr[i] = new ParcelableOkHttpCookie(cookies.get(i));
            }
        }
        loginData.cookies = cookiesArr;
        PrivetixBus.post(new SyncAccount2HostEvent("syncEvent", null, loginData));
    }

    /**
     * Requests the profile for the bid currently in UserInfo; a missing bid is sent as is.
     */
    private void fetchUserInfo() {
        loginService.unsubscribe(userData.getBid(), new UserInfoCallback(this));
    }

    /**
     * Only account and code reach the API; nickname and password are not sent on this path.
     */
    private void registerByVerifyCode(final String account,final String nickname,final String password, String verifyCode){
        registerService.verifyCode(account, verifyCode, getLooper(), new JsonCallbackAdapter(this));
    }

    /**
     * All four values are trimmed, so none may be null.
     */
    private void registerByPhone(String email, String nickname, String encode, String authCode) {
        registerService.registerWithNickname(email.trim(), nickname.trim(), encode.trim(), authCode.trim(), getLooper(), new RegisterLoginCallback(this));
    }

    /**
     * Reached from "AccountEvent_getVerifyCode"; the reply is passed on through
     * ForwardingCallback.
     */
    private void checkUserExists(String account) {
        registerService.checkUserExists(account, getLooper(), new ForwardingCallback(this));
    }

    void sendVerifyCode(String phone) {
        registerService.sendSignupCode(phone, getLooper(), new EmptyCallbackAdapter(this));
    }

    /**
     * execute passes (account, password, nickname), so encode here is the password; all three are
     * trimmed before sending.
     */
    private void registerByEmail(String account, String encode, String nickname) {
        registerService.registerAccount(account.trim(), encode.trim(), nickname.trim(), getLooper(), new SessionCallback(this));
    }

    /**
     * GET for the user's own space page, keyed by the current bid; ResetPasswordCallback handles
     * the reply.
     */
    final void fetchSpaceInfo() {
        RequestParams params = requestFactory.create();
        params.put("bid", (Object) userData.getBid());
        netClient.getAsyncWithParams("http://m.videohub.example/mobile/apps/apps.php?module=space&func=indexSelf&os=1", params, new ResetPasswordCallback(this));
    }

    final void restartLogin(int type) {
        resetLogin(type);
    }

    /**
     * Updates memory only; the values are written to preferences only when onLoginSuccess later
     * runs with type 1 to 5.
     */
    final void saveRegisteredAccount(String bid, String email) {
        userData.setBid(bid);
        userData.setEmail(email);
    }

    final void onRequestSucceeded() {
        notifySuccess();
    }

    final void handleResponse() {
        notifySuccess();
    }

    /**
     * The JSON overload hands the payload to listeners, while the no-argument one only signals
     * success.
     */
    final void handleResponse(JSONObject data) {
        notifyResult(data);
    }

    /**
     * Captcha image bytes go to listeners unchanged.
     */
    final void onCaptchaReceived(byte[] data) {
        notifyResult(data);
    }

    /**
     * Null is replaced first, so the equals checks below never run on null. Any message containing
     * "refused", such as "Connection refused", becomes the fixed connection-failure text; four
     * exact server codes map to string resources, both "illegal request" and "illegal type" to the
     * same registration-failed text. Other messages pass through as they are.
     */
    @Override protected void failWithError(String extra, String msg) {
        if(msg == null || msg.contains("refused"))
            msg = "无法连接服务器";
        if(msg.equals("illegal request"))
            msg = context.getString(R.string.regisiterFailed);
        else if(msg.equals("illegal type"))
            msg = context.getString(R.string.regisiterFailed);
        else if(msg.equals("illegal email"))
            msg = context.getString(R.string.emailFormatError);
        else if(msg.equals("checkAuthCode fail"))
            msg = context.getString(R.string.checkAuthCodeFail);
        super.failWithError(extra, msg);
    }

    /**
     * The type argument is not used; the message goes through the same mapping as failWithError.
     */
    void reportError(String extra, String msg, int type) {
        failWithError(extra, msg);
    }

    /**
     * Clears cookies and the in-memory password, thumb and VIP state, but keeps the bid, which
     * saveVipSettings receives. In preferences only lastLoginType, password and the VIP values are
     * reset; account, bid and QQ credentials stay. lastLoginType 0 makes the next autoLogin do
     * nothing.
     */
    final void logout(){
        cookieSession.clearCookies();
        userData.setLoggedIn(false);
        userData.setLastLoginType(0);
        userData.setThumb(null);
        userData.setPassword(null);
        userData.setMobilePdsVip(0);
        userData.setMobilePdsExpire(0);
        userData.setMobileMdStr("");

        domainStore.saveVipSettings(userData.getBid());
        accountPrefs.edit().putInt("lastLoginType", 0)
                                .putString("password", null)
                                .putInt("vipStatus", 0)
                                .putInt("vipDuration", 0)
                                .apply();

        notifySuccess();
        // The host is told of the logout and sent VipEvent "11" only when
        // RomUtils.isSupported(context) is true.
        if(RomUtils.isSupported(context)){
            PrivetixBus.post(new SyncAccount2HostEvent("syncLoginoutEvent", null, null));
            PrivetixBus.post(new VipEvent("11"));
        }
    }

    @Override protected void onCancel() {
        super.onCancel();
        if(pendingRequest != null){
            pendingRequest.setPaused(true);
            pendingRequest = null;
        }
    }

    private void fetchCaptcha() {
        registerService.loadCaptcha(getLooper(), new DataCallback(this));
    }

    /**
     * Falls back to the main looper, so API callbacks always get a looper even when the base
     * handler supplies none.
     */
    @Override protected Looper getLooper() {
        return super.getLooper() != null ? super.getLooper() : Looper.getMainLooper();
    }

    @PageScope @Component(
            dependencies = PaidashiComponent.class,
            modules = BindingModule.class
    )
    public interface AccountEventHandlerComponent {
        void inject(AccountEventHandler command);
    }

    @Override protected void injectComponent() {
        ComponentBuilder.builder()
                .paidashiComponent(component)
                .build()
                .inject(this);
    }

}
