/*
 * Declares the asynchronous registration steps: each call takes the inputs for one server request
 * plus a Looper and a RegisterCallback, and reports its outcome through that callback instead of a
 * return value.
 */
package com.privetix.paidashi.application.register.callback;

import android.os.Looper;

public interface RegisterApi {
    void sendSignupCode(String account, Looper looper, RegisterCallback registerCallback);
    void loadCaptcha(Looper looper, RegisterCallback registerCallback);
    void checkUserExists(String account, Looper looper, RegisterCallback registerCallback);
    void verifyCode(String account, String authCode, Looper looper, RegisterCallback registerCallback);
    void registerAccount(String account, String pwd, String nickname, Looper looper, RegisterCallback registerCallback);
    void registerWithNickname(String account, String nickname, String pwd, String captcha, Looper looper, RegisterCallback registerCallback);
}
