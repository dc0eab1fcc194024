/*
 * Implements RegisterApi by building request parameters from the injected HttpParamsFactory,
 * sending them with the injected SimpleHttpClient, and handing each reply to a per-call handler
 * that turns it into RegisterCallback events. Each method returns once the request is queued, and
 * results arrive later through the handler. The injected UserInfo is shared with the two
 * registration handlers, which write the new account into it on success. The fields are set by
 * member injection after the constructor runs, so any method called before injection fails on a
 * null field.
 */
package com.privetix.paidashi.application.register.presenter;

import android.os.Looper;

import com.privetix.framework.beans.net.RequestParams;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.utils.crypto.SignUtils;
import com.privetix.paidashi.application.register.callback.RegisterApi;
import com.privetix.paidashi.application.register.callback.RegisterCallback;
import com.privetix.paidashicore.bean.UserInfo;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

public class RegisterPresenter implements RegisterApi {

    @Inject
    SimpleHttpClient httpClient;
    @Inject
    HttpParamsFactory requestParamsFactory;
    @Inject
    UserInfo userInfo;

    @Inject
    public RegisterPresenter() {
        super();
    }


    @Override
    public void registerWithNickname(String account, String nickname, String pwd, String captcha,
                                     Looper callbackLooper, RegisterCallback registerCallback) {
        RequestParams params = requestParamsFactory.create();
        params.put("func", (Object) "register");
        params.put("account", (Object) account);
        // The server receives SignUtils.encrypt(pwd), but the handler gets the plain pwd and
        // writes it into UserInfo on success.
        params.put("password", (Object) SignUtils.encrypt(pwd));
        params.put("gender", Integer.valueOf(2));
        params.put("encode", (Object) "1");
        params.put("nickname", (Object) nickname);


        String url = "http://m.videoapp.example/mobile/apps/apps.php?module=register";

        // Unlike registerAccount's handler, RegisterWithNicknameCallback does not record the
        // account as the email and ignores any thumbnail in the reply.
        httpClient.getAsyncWithParams(url, params, new RegisterWithNicknameCallback(this, account, pwd, registerCallback));
    }

    public void registerLegacy(String account, String nickname, RegisterCallback registerCallback) {

    }


    @Override
    public void registerAccount(String account, String pwd, String nickname, Looper callbackLooper,
                                RegisterCallback registerCallback) {
        // Sends the same register request as registerWithNickname; only the reply handler differs.
        RequestParams params = requestParamsFactory.create();
        params.put("func", (Object) "register");
        params.put("account", (Object) account);
        params.put("password", (Object) SignUtils.encrypt(pwd));
        params.put("gender", Integer.valueOf(2));
        params.put("encode", (Object) "1");
        params.put("nickname", (Object) nickname);


        String url = "http://m.videoapp.example/mobile/apps/apps.php?module=register";

        httpClient.getAsyncWithParams(url, params, new RegisterAccountCallback(this, account, pwd, registerCallback));
    }

    @Override
    public void checkUserExists(String account, Looper callbackLooper, RegisterCallback registerCallback) {
        RequestParams params = requestParamsFactory.create();
        // The number is wrapped in a one-key JSON object and sent as a single string parameter,
        // e.g. account "5551234" becomes metadata={"mobile":"5551234"}.
        Map<String, String> data = new HashMap<>();
        data.put("mobile", account);
        params.put("metadata", (Object) new JSONObject(data).toString());

        String url = "http://m.videoapp.example/bus/urs/usercheck.php";

        httpClient.getAsyncWithParams(url, params, new CheckUserCallback(this, registerCallback));
    }

    @Override
    public void sendSignupCode(String account, Looper callbackLooper, RegisterCallback registerCallback) {
        RequestParams params = requestParamsFactory.create();
        params.put("mobile", (Object) account);
        params.put("temp", (Object) "signup");

        String url = "http://m.videoapp.example/app/www/apps/ums.php";

        httpClient.getAsyncWithParams(url, params, new SignupCodeCallback(this, registerCallback));
    }

    @Override
    public void verifyCode(String account, String authCode, Looper callbackLooper, RegisterCallback registerCallback) {
        RequestParams params = requestParamsFactory.create();
        params.put("account", (Object) account);
        params.put("authCode", (Object) authCode);
        // The code is checked through the register module with func=index; VerifyCodeCallback
        // turns a nonzero code in an otherwise successful reply into a failure.
        params.put("func", (Object) "index");

        String url = "http://m.videoapp.example/mobile/apps/apps.php?module=register";

        httpClient.getAsyncWithParams(url, params, new VerifyCodeCallback(this, registerCallback));
    }

    @Override
    public void loadCaptcha(Looper callbackLooper, RegisterCallback registerCallback) {
        String url = "http://m.videoapp.example/app/www/common/captcha.php";
        // No parameters are sent, and the reply is read as raw bytes by CaptchaCallback rather
        // than parsed as JSON.
        httpClient.getAsync(url, new CaptchaCallback(this, registerCallback));
    }
}
