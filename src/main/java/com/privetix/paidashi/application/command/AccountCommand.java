/*
 * Handles account requests that arrive as events: password, qq and wx login, login handed over as
 * LoginData or done in a webview, phone and email registration, verify codes, captcha, logout and
 * silent re-login. execute reads the event type and its Bundle or string payload, then calls the
 * matching bean, and the callbacks finish the command through success or fail on the looper from
 * getLooper. Successful logins end in _onLoginSuccess, which writes the Account into the account
 * preferences, updates AppData, spreads cookies and posts events. The injected Account and cookie
 * manager are shared state changed in place, so the fields can be used only after OnInject has
 * run.
 */
package com.privetix.paidashi.application.command;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.framework.beans.net.HttpPrivetixJsonResponseHandler;
import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.IRequestHandle;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.helper.CookieSyncHelper;
import com.privetix.framework.mvc.Bus;
import com.privetix.framework.utils.StringUtil;
import com.privetix.framework.utils.SystemUtil;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.beans.login.ILoginBean;
import com.privetix.paidashi.application.beans.login.ILoginResponse;
import com.privetix.paidashi.application.beans.register.AbsRegisterResponse;
import com.privetix.paidashi.application.beans.register.IRegisterBean;
import com.privetix.paidashi.application.event.AccountEvent;
import com.privetix.paidashi.controller.component.CommandBaseComponent;
import com.privetix.paidashi.controller.module.command.AccountCommandModule;
import com.privetix.paidashi.controller.scope.AccountCommandScope;
import com.privetix.paidashi.domain.AppData;
import com.privetix.paidashicore.bean.Account;
import com.privetix.protocol.paidashi.data.LoginData;
import com.privetix.protocol.paidashi.data.ParcelableOkHttpCookie;
import com.privetix.protocol.paidashi.event.SyncAccount2HostEvent;
import com.privetix.system.beans.cookie.ICookieManager;

import dagger.Component;

import java.net.URLEncoder;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.Cookie;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single command object serves one AccountEvent, held in mRequest, and reports its outcome
 * through the inherited success and fail methods.
 */
public class AccountCommand extends InjectingCommand {
    /**
     * The application context is used for string resources, the isCoolPiexl check and copying
     * cookies into the webview.
     */
    @QualifierApplicationContext.applicatonContext
    @Inject
    Context context;
    @Inject
    ILoginBean loginBean;
    @Inject
    IRegisterBean registerBean;
    /**
     * The shared in-memory account; every login path writes to it before its values are copied
     * into userPrefs or LoginData.
     */
    @Inject
    Account account;
    @Inject
    AppData appData;
    @Inject
    IHttpRequestClient httpClient;
    /**
     * A second HTTP client, for uploads, that keeps its own cookie store; _onLoginSuccess seeds it
     * with the login cookies when it has none.
     */
    @Inject
    @Named("uploader")
    IHttpRequestClient uploaderHttpClient;
    /**
     * Persisted login state: credentials, lastLoginType, lastLoginTime and profile counters,
     * written with apply(), which saves asynchronously.
     */
    @Inject
    @Named("account")
    SharedPreferences userPrefs;
    @Inject
    ICookieManager cookieManager;

    private IRequestHandle requestHandle;

    /**
     * 7 days is 604,800,000 ms, which fits below the int maximum even though the product is
     * computed in int before widening to long.
     */
    private static final long LOGIN_EXPIRE_TIME = 7 * 24 * 60 * 60 * 1000;//默认登陆态7天

    @Override
    protected void execute() {
        // The cast assumes that only AccountEvent requests are routed here; the payload type
        // depends on the event type.
        AccountEvent event = (AccountEvent) mRequest;
        // Dispatch is by exact type string; an unknown type matches no branch, so neither success
        // nor fail is called.
        if ("AccountEvent_login".equals(event.getType())) {
            Bundle accountInfo = (Bundle) event.getData();
            String account = accountInfo.getString("account");
            String password = accountInfo.getString("password");
            login(account, password);
        } else if ("AccountEvent_register_phone".equals(event.getType())) {
            Bundle registerInfo = (Bundle) event.getData();
            registerInPhone(registerInfo.getString("account"), registerInfo.getString("nickname"), registerInfo.getString("password"), registerInfo.getString("verifyCode"));
        } else if ("AccountEvent_register_verify_code".equals(event.getType())) {
            Bundle registerInfo = (Bundle) event.getData();
            justfyRegisterInPhone(registerInfo.getString("account"), registerInfo.getString("nickname"), registerInfo.getString("password"), registerInfo.getString("verifyCode"));
        } else if ("AccountEvent_register_email".equals(event.getType())) {
            Bundle registerInfo = (Bundle) event.getData();
            registerInEmail(registerInfo.getString("account"), registerInfo.getString("password"), registerInfo.getString("nickname"));
        } else if ("AccountEvent_login_qq".equals(event.getType())) {
            Bundle loginQQInfo = (Bundle) event.getData();
            String openId = loginQQInfo.getString("openid_qq");
            String token = loginQQInfo.getString("token_qq");
            loginQQ(openId, token);
        } else if ("AccountEvent_login_wx".equals(event.getType())) {
            Bundle loginWXInfo = (Bundle) event.getData();
            String openId = loginWXInfo.getString("openid_wx");
            String token = loginWXInfo.getString("token_wx");
            loginWX(openId, token);
        } else if ("AccountEvent_logout".equals(event.getType())) {
            logout();
        } else if ("AccountEvent_autoLogin".equals(event.getType())) {
            autoLogin();
        } else if ("AccountEvent_getVerifyCode".equals(event.getType())) {
            getVerifyCode((String) event.getData());
        } else if ("AccountEvent_sendVerifyCode".equals(event.getType())) {
            sendVerifyCode((String) event.getData());
        } else if ("AccountEvent_get_captcha".equals(event.getType())) {
            getCaptcha();
        } else if ("vip_refresh_event".equals(event.getType())) {
            refreshVipStatus();
        } else if ("AccountEvent_login_outer_success".equals(event.getType())) {
            // Login completed outside this command: its LoginData is copied into the Account
            // instead of making a network call.
            LoginData loginUser = (LoginData) event.getData();
            // The bid is also stored as the account name, so a later type-1 prefs write saves the
            // bid under "account".
            account.setBid(loginUser.bid);
            account.setAccount(loginUser.bid);
            account.setPassword(loginUser.password);
            account.setEmail(loginUser.email);
            account.setThumb(loginUser.thumb);
            account.setNickname(loginUser.nickname);
            // A vipStatus already equal to 1 is kept rather than overwritten; for example, a local
            // 1 and an incoming 0 stay 1.
            if (account.getVipStatus() != 1) {
                account.setVipStatus(loginUser.vipStatus);
            }
            account.setVipDuration(loginUser.vipDuration);
            account.setFansCount(loginUser.fansCount);
            account.setIdolCount(loginUser.idolCount);
            account.setBookCount(loginUser.bookCount);
            account.setCardCount(loginUser.cardCount);
            account.setPhone(loginUser.phone);
            account.setLogined(true);
            List<Cookie> cookies = loginUser.getCookies();
            // The cookies arrive with the data, so they are pushed directly into both the webview
            // and the HTTP client. That is why _onLoginSuccess is called here instead of
            // onLoginSuccess, which would copy cookies from the HTTP client back to the webview.
            CookieSyncHelper.setCookiesToWebview(context, cookieManager.getURl(), cookies);
            CookieSyncHelper.setCookiesToHttpClient(httpClient, cookies);
            // Only "type_qq" stores the openid and token and is saved as type 2; every other type
            // is saved as a password login, type 1.
            if (loginUser.type.equals("type_qq")) {
                account.setOpenid_qq(loginUser.openid);
                account.setToken_qq(loginUser.token);
                _onLoginSuccess(2);
            } else {
                _onLoginSuccess(1);
            }
        } else if ("AccountEvent_login_outer_fail".equals(event.getType())) {
            // Type 4 is used only for this failure path; onLoginFail stores it as lastLoginType
            // before it logs out.
            onLoginFail("", "", 4);
        } else if ("AccountEvent_login_web_success".equals(event.getType())) {//webview登录成功
            // With webview login, the webview holds the session cookies, so they are copied into
            // the HTTP client before type 5 is saved.
            cookieManager.syncFromWebviewToHttpclient();
            _onLoginSuccess(5);
        } else if ("AccountEvent_login_web_fail".equals(event.getType())) {
            onLoginFail("", "", 5);
        } else if ("check_account_exist".equals(event.getType())) {
            checkAccountExist((String) event.getData());
        }
    }

    /**
     * Repeats the stored login silently, using the same steps as autoLogin. Type 1 needs a
     * non-empty account and password, and type 2 needs a non-null qq openid and token; any other
     * type does nothing and leaves the command unfinished.
     */
    private void refreshVipStatus() {
        int lastLoginType = account.getLastLoginType();
        if (lastLoginType == 1) {
            String username = account.getAccount();
            String password = account.getPassword();
            if (!StringUtil.isEmptyOrNull(username) && !StringUtil.isEmptyOrNull(password)) {
                _refreshLoginState();
                login(username, password, true);
            }
        } else if (lastLoginType == 2) {
            String openId = account.getOpenid_qq();
            String token = account.getToken_qq();
            if (openId != null && token != null) {
                _refreshLoginState();
                loginQQ(openId, token, true);
            }
        }
    }

    /**
     * An empty or null email fails immediately without a request. Otherwise the email is sent as
     * URL-encoded JSON metadata, and a successful response completes the command with no data.
     */
    private void checkAccountExist(String email) {
        if (StringUtil.isEmptyOrNull(email)) {
            fail();
            return;
        }
        final JSONObject meta = new JSONObject();
        try {
            meta.put("email", email);
            String path = "http://www.videoapp.example/bus/urs/usercheck.php?" + "&metadata=" + URLEncoder.encode(meta.toString());
            httpClient.get(path, new HttpPrivetixJsonResponseHandler() {
                @Override
                protected void onSuccess(JSONObject json) {
                    AccountCommand.this.success();
                }

                @Override
                protected void onFail(Throwable e, String errno, String msg) {
                    AccountCommand.this.fail(msg);
                }
            });
        } catch (JSONException e) {
            fail();
            e.printStackTrace();
        }
    }

    /**
     * A user-started password login; a failure clears the stored credentials through onLoginFail.
     */
    private void login(String account, String password) {
        login(account, password, false);
    }

    /**
     * Both values are trimmed before they are sent. With refresh set, a failure only reports fail,
     * so the stored credentials and the logged-in flag that _refreshLoginState may have set stay
     * in place.
     */
    private void login(String account, String password, final boolean refresh) {
        loginBean.login(account.trim(), password.trim(), getLooper(), new ILoginResponse() {

            @Override
            public void onSuccess(JSONObject data) {
                Log.e("AccountCommand", "登录成功");
                onLoginSuccess(1);
            }

            @Override
            public void onFail(String errno, String msg) {
                Log.e("AccountCommand", "登录失败");
                if (!refresh) {
                    onLoginFail(errno, msg, 1);
                } else {
                    fail(errno, msg);
                }
            }
        });
    }

    private void loginQQ(String openId, String token) {
        loginQQ(openId, token, false);
    }

    /**
     * On failure a full onLoginFail, which clears qq credentials and logs out, runs unless this is
     * an automatic login. An automatic login also takes that path when errno is "12"; any other
     * errno just reports fail and keeps the session.
     */
    private void loginQQ(String openId, String token, final boolean autoLogin) {
        loginBean.loginQQ(openId, token, getLooper(), new ILoginResponse() {

            @Override
            public void onSuccess(JSONObject data) {
                onLoginSuccess(2);
            }

            @Override
            public void onFail(String errno, String msg) {
                if (!autoLogin || "12".equals(errno)) {
                    onLoginFail(errno, msg, 2);
                } else {
                    fail(errno, msg);
                }
            }
        });
    }

    /**
     * wx login has no silent re-login variant, so every failure clears the stored state through
     * onLoginFail. Success is saved as type 3, which shares the qq preference keys in
     * _onLoginSuccess.
     */
    private void loginWX(String openId, String token) {
        loginBean.loginWX(openId, token, getLooper(), new ILoginResponse() {

            @Override
            public void onSuccess(JSONObject data) {
                onLoginSuccess(3);
            }

            @Override
            public void onFail(String errno, String msg) {
                onLoginFail(errno, msg, 3);
            }
        });
    }

    /**
     * Picks the saved login method from lastLoginType and replays it with refresh or autoLogin
     * set. The account is first marked logged in if the last login is recent, so the app acts as
     * logged in while the request runs.
     */
    private void autoLogin() {
        Log.e("AccountCommand", "autoLogin");
        int lastLoginType = account.getLastLoginType();
        if (lastLoginType == 1) {
            String username = account.getAccount();
            String password = account.getPassword();
            if (!StringUtil.isEmptyOrNull(username) && !StringUtil.isEmptyOrNull(password)) {
                _refreshLoginState();
                login(username, password, true);
            }
        } else if (lastLoginType == 2) {
            String openid_qq = account.getOpenid_qq();
            String token_qq = account.getToken_qq();
            if (openid_qq != null && token_qq != null) {
                _refreshLoginState();
                loginQQ(openid_qq, token_qq, true);
            }
        }
    }

    /**
     * Example: a lastLoginTime 3 days old gives 259,200,000 ms, which is less than 604,800,000, so
     * logined becomes true. A time of 0 (never saved) or one older than 7 days leaves the flag
     * unchanged.
     */
    private void _refreshLoginState() {
        long loginTime = userPrefs.getLong("lastLoginTime", 0);
        if (loginTime > 0
                && (System.currentTimeMillis() - loginTime < LOGIN_EXPIRE_TIME)) {
            account.setLogined(true);
        }
    }

    /**
     * Used after network logins, where the session cookies land in the HTTP client, so they are
     * copied to the webview before the state is saved.
     */
    private void onLoginSuccess(int loginType) {
        cookieManager.syncFromHttpclentToWebview();
        _onLoginSuccess(loginType);
    }

    private void onLoginFail(String errno, String msg, int loginType) {
        // Keeps the account name but blanks the password and removes bid, thumb and qq
        // credentials, recording the failed type as lastLoginType.
        userPrefs.edit().putString("account", account.getAccount()).putString("password", "").putString("bid", null).putString("thumb", null).putString("token_qq", null).putString("openid_qq", null).putInt("lastLoginType", loginType).apply();
        // fail is reported before logout, so the caller sees the login error; logout then resets
        // the in-memory Account and cookies.
        fail(errno, msg);
        logout();
    }

    /**
     * Each type saves a different set of keys: type 1 saves account and password, types 2 and 3
     * save the qq openid and token, and type 5 saves only profile data. Any other type, such as 4,
     * saves nothing, though the Account is still marked logged in.
     */
    private void _onLoginSuccess(int loginType) {
        LoginData logindata = new LoginData();

        account.setLogined(true);
        account.setLastLoginType(loginType);
        if (loginType == 1) {//账号密码登录
            userPrefs.edit().putString("account", account.getAccount()).putString("password", account.getPassword()).putString("bid", account.getBid()).putString("thumb", account.getThumb()).putString("nickname", account.getNickname()).putInt("lastLoginType", loginType).putLong("lastLoginTime", System.currentTimeMillis()).putInt("vipStatus", account.getVipStatus())
                    .putInt("vipDuration", account.getVipDuration()).putInt("fansCount", account.getFansCount()).putInt("idolCount", account.getIdolCount())
                    .putInt("bookCount", account.getBookCount()).putInt("cardCount", account.getCardCount()).putString("phone", account.getPhone()).apply();
        } else if (loginType == 2 || loginType == 3) {//qq、wx登录
            userPrefs.edit().putString("openid_qq", account.getOpenid_qq()).putString("token_qq", account.getToken_qq()).putString("bid", account.getBid()).putString("thumb", account.getThumb()).putString("nickname", account.getNickname()).putInt("lastLoginType", loginType).putLong("lastLoginTime", System.currentTimeMillis()).putInt("vipStatus", account.getVipStatus())
                    .putInt("vipDuration", account.getVipDuration()).putInt("fansCount", account.getFansCount()).putInt("idolCount", account.getIdolCount())
                    .putInt("bookCount", account.getBookCount()).putInt("cardCount", account.getCardCount()).putString("phone", account.getPhone()).apply();
        } else if (loginType == 5) {//webview登录模式
            userPrefs.edit().putString("bid", account.getBid()).putString("thumb", account.getThumb()).putString("nickname", account.getNickname()).putInt("lastLoginType", loginType).putLong("lastLoginTime", System.currentTimeMillis()).putInt("vipStatus", account.getVipStatus())
                    .putInt("vipDuration", account.getVipDuration()).putInt("fansCount", account.getFansCount()).putInt("idolCount", account.getIdolCount())
                    .putInt("bookCount", account.getBookCount()).putInt("cardCount", account.getCardCount()).putString("phone", account.getPhone()).apply();
        }
        // A vipStatus of 1 or more turns on the watermark flag in AppData; otherwise loginAction
        // is called with the bid and VIP level.
        if (account.getVipStatus() >= 1) {
            appData.setWaterMark(true);
        } else {
            appData.loginAction(account.getBid(), account.getVipLevel());
        }
        // When isCoolPiexl is true, the account and its cookies are packed into LoginData and
        // posted on PrivetixBus as a "syncEvent" for the host.
        if (SystemUtil.isCoolPiexl(context)) {
            logindata.bid = account.getBid();
            logindata.email = account.getEmail();
            logindata.nickname = account.getNickname();
            logindata.thumb = account.getThumb();
            logindata.openid = account.getOpenid_qq();
            logindata.token = account.getToken_qq();
            logindata.vipStatus = account.getVipStatus();
            logindata.vipDuration = account.getVipDuration();
            logindata.fansCount = account.getFansCount();
            logindata.idolCount = account.getIdolCount();
            logindata.bookCount =  account.getBookCount();
            logindata.cardCount = account.getCardCount();
            logindata.phone = account.getPhone();
            List <Cookie> cookie_=cookieManager.getCookies();
            // Stays null when the cookie manager has no cookies, so the host gets a null cookies
            // array rather than an empty one.
            ParcelableOkHttpCookie[] coo =null;
            if (cookie_!=null&&cookie_.size()>0){
                coo=new ParcelableOkHttpCookie[cookie_.size()];
                for (int i=0;i<cookie_.size();i++){
                    coo[i]=new ParcelableOkHttpCookie(cookie_.get(i));
                }
            }
            logindata.cookies = coo;
            SyncAccount2HostEvent hostEvent = new SyncAccount2HostEvent("syncEvent",null, logindata);
            PrivetixBus.post(hostEvent);
        }

        // success() comes before the loginSuccess broadcast, so the requester is completed before
        // other listeners respond.
        success();

        Bus.post(new AccountEvent("AccountEvent_loginSuccess"));

        // Runs only when the uploader client has no cookies, so an existing uploader session is
        // not duplicated.
        if (uploaderHttpClient.getCookies() == null || uploaderHttpClient.getCookies().size() == 0) {
            uploaderHttpClient.addCookies(cookieManager.getCookies());
            Log.e("AccountCommand", "uploader的httpclient的cookie为空,复制一下");
        }
    }

    /**
     * Fetches the VIP level and then calls loginAction whether or not the request succeeds. The
     * event it posts afterwards tells listeners which outcome happened.
     */
    private void updateVipLevel() {
        loginBean.getVipLevel(account.getBid(), new ILoginResponse() {
            @Override
            public void onSuccess(JSONObject data) {
                appData.loginAction(account.getBid(), account.getVipLevel());
                Bus.post(new AccountEvent("vip_level_refresh_event"));
            }

            @Override
            public void onFail(String errno, String msg) {
                appData.loginAction(account.getBid(), account.getVipLevel());
                Bus.post(new AccountEvent("vip_level_refresh_event_failed"));
            }

        });
    }

    /**
     * Checks only the phone and verify code; nickname and password are not sent. The server
     * response is returned to the requester as the success data.
     */
    private void justfyRegisterInPhone(String phone, final String nickname, final String password, final String code) {
        registerBean.justfyVerifyCode(phone, code, getLooper(), new AbsRegisterResponse() {
            @Override
            public void onSuccess(JSONObject data) {
                AccountCommand.this.success(data);
            }

            @Override
            public void onFail(String errno, String msg) {
                AccountCommand.this.fail(errno, msg);
            }
        });
    }

    /**
     * All four fields are trimmed. A successful registration goes through the normal login success
     * path as a type-1 login.
     */
    private void registerInPhone(String phone, final String nickname, final String password, final String code) {
        registerBean.registerInPhone(phone.trim(), nickname.trim(), password.trim(), code.trim(), getLooper(), new AbsRegisterResponse() {

            @Override
            public void onSuccess(JSONObject data) {
                onRegisterSuccess(1);
            }

            @Override
            public void onFail(String errno, String msg) {
                onRegisterFail(errno, msg, 1);
            }
        });
    }

    /**
     * Completes with no data on success; error text passes through the overridden fail for
     * mapping.
     */
    private void getVerifyCode(String mobileNo) {
        registerBean.getVerifyCode(mobileNo, getLooper(), new AbsRegisterResponse() {

            @Override
            public void onSuccess(JSONObject data) {
                AccountCommand.this.success();
            }

            @Override
            public void onFail(String errno, String msg) {
                AccountCommand.this.fail(errno, msg);
            }
        });
    }

    private void sendVerifyCode(String mobileNo) {
        registerBean.sendVerifyCode(mobileNo, getLooper(), new AbsRegisterResponse() {

            @Override
            public void onSuccess(JSONObject data) {
                AccountCommand.this.success();
            }

            @Override
            public void onFail(String errno, String msg) {
                AccountCommand.this.fail(errno, msg);
            }
        });
    }

    /**
     * The parameter order is account, password, nickname, and execute passes the Bundle values in
     * that order. Success is handled like a type-1 login.
     */
    private void registerInEmail(String account, String password, final String nickname) {
        registerBean.registerInEmail(account.trim(), password.trim(), nickname.trim(), getLooper(), new AbsRegisterResponse() {

            @Override
            public void onSuccess(JSONObject data) {
                onRegisterSuccess(1);
            }

            @Override
            public void onFail(String errno, String msg) {
                onRegisterFail(errno, msg, 1);
            }
        });
    }

    private void onRegisterSuccess(int loginType) {
        onLoginSuccess(loginType);
    }

    /**
     * A null message, or one containing "refused", becomes the cannot-connect text first; this
     * also keeps the equals checks below from running on null. Known server messages are then
     * replaced with localized resource strings, and anything else passes through unchanged.
     */
    @Override
    protected void fail(String errno, String message) {
        if (message == null || message.contains("refused")) {
            message = "无法连接服务器";
        }
        if (message.equals("illegal request")) {
            message = context.getString(R.string.regisiterFailed);
        } else if (message.equals("illegal type")) {
            message = context.getString(R.string.regisiterFailed);
        } else if (message.equals("illegal email")) {
            message = context.getString(R.string.emailFormatError);
        } else if (message.equals("checkAuthCode fail")) {
            message = context.getString(R.string.checkAuthCodeFail);
        }
        super.fail(errno, message);
    }

    private void onRegisterFail(String errno, String msg, int loginType) {
        fail(errno, msg);
    }

    /**
     * Clears cookies and the session fields of the in-memory Account but keeps account, bid and
     * nickname. In the preferences it resets lastLoginType to 0 and clears the password, so
     * autoLogin does nothing afterwards.
     */
    private void logout() {
        Log.e("AccountCommand", "退出登录");
        cookieManager.reset();
        account.setLogined(false);
        account.setLastLoginType(0);
        account.setThumb(null);
        account.setPassword(null);
        account.setVipStatus(0);
        account.setVipDuration(0);
        account.setPhone("");
        userPrefs.edit().putInt("lastLoginType", 0).putString("password", null).apply();
        success();
        // The host is told about the logout only when isCoolPiexl is true, matching the sync done
        // after login.
        if (SystemUtil.isCoolPiexl(context)) {
            SyncAccount2HostEvent hostEvent = new SyncAccount2HostEvent("syncLoginoutEvent",null, null);
            PrivetixBus.post(hostEvent);
        }
    }

    /**
     * Cancels the pending request handle, if there is one, after the base cancel logic has run.
     */
    @Override
    protected void onCancel() {
        super.onCancel();
        if (requestHandle != null) {
            requestHandle.cancel(true);
            requestHandle = null;
        }
    }

    /**
     * The success callback receives raw image bytes, which are passed to the requester unchanged.
     */
    private void getCaptcha() {
        registerBean.getCaptcha(getLooper(), new AbsRegisterResponse() {

            @Override
            public void onSuccess(byte[] image) {
                AccountCommand.this.success(image);
            }

            @Override
            public void onFail(String errno, String msg) {
                AccountCommand.this.fail(errno, msg);
            }
        });
    }

    /**
     * Falls back to the main looper when the base class gives none, so bean callbacks always have
     * a thread to be delivered on.
     */
    @Override
    protected Looper getLooper() {
        return super.getLooper() != null ? super.getLooper() : Looper.getMainLooper();
    }


    @Override
    protected void OnInject() {
        DaggerAccountCommand_AccountCommandComponent.builder().commandBaseComponent(commandBaseComponent).build().inject(this);
    }

    /**
     * Dagger component that is scoped to account commands; it combines the base component's
     * bindings with AccountCommandModule, which includes the named "uploader" client and "account"
     * preferences.
     */
    @AccountCommandScope
    @Component(dependencies = CommandBaseComponent.class, modules = AccountCommandModule.class)
    public interface AccountCommandComponent {
        void inject(AccountCommand account);
    }
}
