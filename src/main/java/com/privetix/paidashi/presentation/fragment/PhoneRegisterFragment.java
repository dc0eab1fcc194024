/*
 * Phone-number registration screen. It validates input locally and sends account checks,
 * verification-code requests and the final registration through MvcEventBus as AccountEvent
 * messages with per-request callbacks. A scheduled countdown task is kept in one field, so at most
 * one exists, and it is cancelled on destroy. A loading dialog is shown while registration is in
 * flight and closed through dismissLoading. The host can receive step changes through
 * StepListener, and an email-availability check is issued as a direct HTTP GET.
 */
package com.privetix.paidashi.presentation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.TaskScheduler;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.tools.dialog.CustomDialog;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.AccountEvent;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashi.common.stats.WebViewLauncher;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.bean.UserInfo;

import java.net.URLEncoder;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Injection goes through fragmentComponent in inject, so the injected fields are only set once
 * that has run.
 */
public class PhoneRegisterFragment extends InjectingFragment {

    // layout
    EditText phoneInput;
    EditText passwordInput;
    EditText verifyCodeInput;
    EditText nicknameInput;
    TextView sendCodeButton;
    Button registerButton;

    @Inject
    UserInfo userInfo;
    @Inject
    SimpleHttpClient httpClient;

    /**
     * The only running countdown; startCountdown and cancelCountdown keep it at one task or null.
     */
    TaskScheduler.ScheduledTask countdownTask;

    /**
     * Non-null only between a validated submit and dismissLoading.
     */
    private CustomDialog loadingDialog;

    // listener
    StepListener stepListener;

    @QualifierPackageContext.packageContext
    @Inject
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateLayout(R.layout.fragment_register_phone, inflater, container, savedInstanceState);
    }

    /**
     * Each control gets a listener that holds this fragment; the base class's onInjectView is
     * called last, after the lookups and listeners.
     */
    @Override
    public void onInjectView(View root) {
        phoneInput = (EditText) root.findViewById(R.id.phoneInput);
        phoneInput.addTextChangedListener(new PhoneInputWatcher(this));
        passwordInput = (EditText) root.findViewById(R.id.passworInput);
        verifyCodeInput = (EditText) root.findViewById(R.id.verifyCodeInput);
        nicknameInput = (EditText) root.findViewById(R.id.nicknameInput);
        sendCodeButton = (TextView) root.findViewById(R.id.btnGetCode);
        registerButton = (Button) root.findViewById(R.id.btnRegister);
        sendCodeButton.setOnClickListener(new PhoneRegisterSubmitListener(this));

        root.findViewById(R.id.protocalLabel).setOnClickListener(new PhoneRegisterNextListener(this));
        root.findViewById(R.id.btnRegister).setOnClickListener(new PhoneRegisterClickListener(this));
        root.findViewById(R.id.linkRegisterInEmail).setOnClickListener(new PhoneRegisterResendListener(this));

        verifyCodeInput.addTextChangedListener(new PhoneRegisterVerifyCodeWatcher(this));

        super.onInjectView(root);
    }

    /**
     * 检查账号是否存在
     */
    void checkAccountExists() {
        final String account = phoneInput.getText().toString();
        if (account.isEmpty()) {
            ToastUtil.showSuperToastAlt(context, context.getResources().getString(R.string.phoneNunEmpty));
        } else if (!isValidPhone(account)) {
            ToastUtil.showSuperToastAlt(context, context.getResources().getString(R.string.phoneNumError));
        } else {
            // Reached only for a non-empty, well-formed number; the callback keeps the account so
            // later steps can use it.
            MvcEventBus.execute(new AccountEvent("check_account_exist", account),
                    new PhoneRegisterVerifyCallback(this, account));
        }
    }

    void openServiceAgreement() {
        WebViewLauncher.openWebView(getFancyActivity(), "http://www.videoportal.example/about/srv.html");
    }

    void sendVerifyCode(String account) {
        MvcEventBus.execute(new AccountEvent("AccountEvent_sendVerifyCode", account),
                new PhoneRegisterSendCodeCallback(this));
    }

    /**
     * Cancels any existing countdown first, so repeated taps never run two timers at once.
     */
    final void startCountdown() {
        cancelCountdown();
        // start count down
        int remain = 59;
        // Scheduled with a count of 59 and a 1000 ms delay and interval.
        countdownTask = new VerifyCountdownListener(this);
        TaskScheduler.schedule(countdownTask, remain, 1000L, 1000);
    }

    /**
     * Finishing and nulling the task makes repeated calls harmless.
     */
    private void cancelCountdown() {
        if (countdownTask != null) {
            countdownTask.finish();
            countdownTask = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep running after the fragment is gone.
        cancelCountdown();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Checks run in order and stop at the first failure: phone empty, phone format, password
     * empty, password length 6 to 32, nickname empty, nickname over 8 characters, verification
     * code empty.
     */
    void submitRegister() {
        final String account = phoneInput.getText().toString();
        String password = passwordInput.getText().toString();
        String verifyCode = verifyCodeInput.getText().toString();
        String nickname = nicknameInput.getText().toString();
        // Read from the same field as account, so both hold the same text.
        final String phone = phoneInput.getText().toString();

        if (phone.isEmpty()) {
            ToastUtil.showSuperToastAlt(context, context.getResources().getString(R.string.phoneNunEmpty));
        } else if (!isValidPhone(phone)) {
            ToastUtil.showSuperToastAlt(context, context.getResources().getString(R.string.phoneNumError));
        } else if (password.isEmpty()) {
            ToastUtil.showSuperToastAlt(context, context.getResources().getString(R.string.passwordEmpty));
        } else if (password.length() < 6) {
            ToastUtil.showSuperToastAlt(context, getString(R.string.regist_tips_psw_less));
        } else if (password.length() > 32) {
            ToastUtil.showSuperToastAlt(context, getString(R.string.regist_tips_psw_more));
        } else if (nickname.isEmpty()) {
            ToastUtil.showSuperToastAlt(context, context.getResources().getString(R.string.nicknameEmpty));
        } else if (nickname.length() > 8) {
            ToastUtil.showSuperToastAlt(context, context.getResources().getString(R.string.nickTip));
        } else if (verifyCode.isEmpty()) {
            ToastUtil.showSuperToastAlt(context, context.getResources().getString(R.string.verifyCodeEmpty));
        } else {
            // Only input that passes every check reaches here, and it is sent as one Bundle to the
            // registration event.
            Bundle args = new Bundle();
            args.putString("account", account);
            // URLEncoder.encode(String) uses the platform default charset.
            args.putString("nickname", URLEncoder.encode(nickname));
            args.putString("password", password);
            args.putString("verifyCode", verifyCode);

            MvcEventBus.execute(new AccountEvent("AccountEvent_register_verify_code", args),
                    new PhoneRegisterCallback(this, args, phone));

            // The dialog is created after the event is dispatched and stays until dismissLoading
            // runs.
            loadingDialog = DialogUtils.createPopup(getActivity(), "正在注册...", true, true);
            // Posted once for each submission that passes validation, whatever the registration
            // result.
            MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "phone_regisiter_count"));
        }
    }

    /**
     * Safe to call more than once, because the reference is cleared after the first dismissal.
     */
    @Override
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Accepts a three-character prefix from the listed groups followed by exactly eight digits;
     * e.g. "13812345678" matches through 13[0-9], while a 15 followed by 4 is rejected by [^4,\D].
     */
    private boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone)) return false;
        else {
            /**
             * 判断手机号格式是否正确
             */
            String phoneSubfix = "(14[5,7,9])|(17[0,1,3,5,6,7,8])|(13[0-9])|(15[^4,\\D])|(18[0-9])";
            Pattern p = Pattern.compile("^((" + phoneSubfix + "))\\d{8}$");
            return p.matcher(phone).matches();
        }
    }

    /**
     * Arguments go through setArguments so they are restored when the system recreates the
     * fragment.
     */
    public static PhoneRegisterFragment newInstance(Bundle args) {
        PhoneRegisterFragment fragment = new PhoneRegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing when no host listener has been set.
     */
    void switchToEmail() {
        if (stepListener != null) {
            stepListener.onSwitchToEmail();
        }
    }

    public void setListener(StepListener stepListener) {
        this.stepListener = stepListener;
    }

    @Override
    public void inject(Object target) {
        fragmentComponent.inject(this);
        super.inject(target);
    }

    /**
     * 检查邮箱是否被注册
     *
     * @param context  context
     * @param emailStr 邮箱地址
     */
    public void checkEmailRegistered(Context context, String emailStr, RegisterCallback callback) {
        // An empty or null address reports through onError(String) and sends no request; a null
        // callback is allowed throughout.
        if (TextUtils.isEmpty(emailStr)) {
            if (callback != null) {
                callback.onError("账号为空！");
            }
            return;
        }

        // The address is wrapped as {"email": ...} and passed URL-encoded as the metadata query
        // parameter.
        JSONObject metadata = new JSONObject();
        try {
            metadata.put("email", emailStr);
        } catch (JSONException e) {
            e.printStackTrace();
            // 生成json字段报错
            if (callback != null) {
                callback.onError("生成json字段错误！");
            }
            return;
        }

        String url = String.format("http://www.videoportal.example/bus/urs/usercheck.php?&metadata=%s", URLEncoder.encode(metadata.toString()));
        // The request is asynchronous; its result reaches the caller's callback through
        // PhoneRegisterRequestCallback.
        httpClient.getAsync(url, new PhoneRegisterRequestCallback(this, callback));
    }

    /**
     * Result hooks for the email check; the two onError overloads separate a server-coded error
     * from a plain message.
     */
    interface RegisterCallback {
        void onFinish();

        void onParseError(String message);

        void onHttpError(String message);

        void onError(String code, String bid, String msg);

        void onError(String message);

        void onAccountExists(String code, String bid, String msg);
    }

    /**
     * Implemented by the host to switch to email registration or to continue after a successful
     * registration.
     */
    public interface StepListener {
        void onSwitchToEmail();

        void onRegisterSuccess();
    }

}
