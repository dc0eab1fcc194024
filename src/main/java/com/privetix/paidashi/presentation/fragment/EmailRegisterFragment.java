/*
 * Email registration form: it binds the email, password, nickname and captcha inputs, loads a
 * captcha once the views exist, and submits registration through MvcEventBus. submitRegister
 * checks the fields in a fixed order and stops at the first failure with a toast; only input
 * passing every check is bundled and sent with EmailRegisterCallback, after which a registering
 * popup is shown and a statistics event posted. Captcha loads go through EmailCaptchaCallback, and
 * a RegisterListener set from outside is told of success through notifyListener.
 */
package com.privetix.paidashi.presentation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.tools.dialog.CustomDialog;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.AccountEvent;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashi.common.stats.WebViewLauncher;
import com.privetix.paidashicore.application.event.StatisticsEvent;

import javax.inject.Inject;

public class EmailRegisterFragment extends InjectingFragment {

    EditText emailInput;
    EditText passwordInput;
    EditText nicknameInput;
    Button registerButton;
    ImageView captchaImage;
    EditText verifyCodeInput;
    ProgressBar captchaProgress;

    @QualifierPackageContext.packageContext
    @Inject
    Context packageContext;
    RegisterListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return this.inflateLayout(R.layout.fragment_register_email, inflater, container, savedInstanceState);
    }

    @Override
    public void onInjectView(View view) {
        emailInput = (EditText) view.findViewById(R.id.emailInput);
        passwordInput = (EditText) view.findViewById(R.id.passworInput);
        nicknameInput = (EditText) view.findViewById(R.id.nicknameInput);

        registerButton = (Button) view.findViewById(R.id.btnRegister);
        registerButton.setOnClickListener(new EmailRegisterClickListener2(this));

        captchaImage = (ImageView) view.findViewById(R.id.ivVerifyCode);
        captchaImage.setOnClickListener(new EmailRegisterSubmitListener(this));

        verifyCodeInput = (EditText) view.findViewById(R.id.etVerifyCode);
        captchaProgress = (ProgressBar) view.findViewById(R.id.progressBarGetVerifyCode);

        view.findViewById(R.id.linkRegisterInPhone).setOnClickListener(new EmailRegisterBackListener(this));
        view.findViewById(R.id.protocolLabel).setOnClickListener(new EmailRegisterClickListener(this));
        verifyCodeInput.addTextChangedListener(new VerifyCodeWatcher(this));

        super.onInjectView(view);
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        // Loaded here rather than in onInjectView, so captchaProgress is already bound when
        // loadCaptcha shows it.
        loadCaptcha();
    }

    void onCaptchaClick() {
        loadCaptcha();
    }

    void onRefreshCaptcha() {
        loadCaptcha();
    }

    private void loadCaptcha() {
        // Progress is made visible before the asynchronous request; EmailCaptchaCallback receives
        // the result.
        captchaProgress.setVisibility(View.VISIBLE);
        MvcEventBus.execute(new AccountEvent("AccountEvent_get_captcha", null),
                new EmailCaptchaCallback(this));
    }

    void notifyListener() {
        // Nothing happens when no listener was set.
        if (listener != null) {
            listener.onSuccess();
        }
    }

    void openAgreement() {
        WebViewLauncher.openWebView(getFancyActivity(), "http://www.recorder.example/about/srv.html");
    }

    void submitRegister() {
        String email = emailInput.getText().toString();
        String pwd = passwordInput.getText().toString();
        String nick = nicknameInput.getText().toString();
        String verifyCode = verifyCodeInput.getText().toString();

        if (email.isEmpty()) {
            ToastUtil.showSuperToastAlt(packageContext, packageContext.getResources().getString(R.string.emailEmpty));
        } else if(!email.matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")){
            ToastUtil.showSuperToastAlt(packageContext,getString(R.string.emailFormatError));
        } else if (pwd.isEmpty()) {
            ToastUtil.showSuperToastAlt(packageContext, packageContext.getResources().getString(R.string.passwordEmpty));
        } else if (pwd.length() < 6) {
            ToastUtil.showSuperToastAlt(packageContext,getString(R.string.regist_tips_psw_less));
        }else if (pwd.length() > 32 ) {
            ToastUtil.showSuperToastAlt(packageContext, getString(R.string.regist_tips_psw_more));
        } else if (nick.isEmpty()) {
            ToastUtil.showSuperToastAlt(packageContext, packageContext.getResources().getString(R.string.nicknameEmpty));
        } else if (nick.length() > 8) {
            ToastUtil.showSuperToastAlt(packageContext, packageContext.getResources().getString(R.string.nickTip));
        } else if (verifyCode.isEmpty()) {
            ToastUtil.showSuperToastAlt(packageContext, packageContext.getResources().getString(R.string.verifyCodeEmpty));
        } else {
            Bundle args = new Bundle();
            args.putString("account", email);
            args.putString("password", pwd);
            args.putString("nickname", nick);
            args.putString("verifyCode", verifyCode);
            // The Bundle carries keys account, password, nickname and verifyCode, and the same
            // Bundle is handed to EmailRegisterCallback.
            MvcEventBus.execute(new AccountEvent("AccountEvent_register_verify_code",
                    args), new EmailRegisterCallback(this, args));
            // The popup is created after the request is dispatched and stored in this class's own
            // field, separate from BaseFragment's private loading dialog, so dismissLoading2, not
            // dismissLoading, closes it.
            loadingDialog = DialogUtils.createPopup(getActivity(),
                    "正在注册...", true, true);
            MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "email_regisiter_count"));
        }
    }

    private CustomDialog loadingDialog ;


    final void dismissLoading2() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public static EmailRegisterFragment newInstance(Bundle args) {
        EmailRegisterFragment fragment = new EmailRegisterFragment();
        // Arguments are attached through setArguments so they stay with the fragment instance.
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(RegisterListener listener) {
        this.listener = listener;
    }

    public interface RegisterListener {
        void onSuccess();
        void onFailure();
    }

    @Override
    public void inject(Object activity) {
        // Injects this class's fields first; super.inject then runs prepare().
        fragmentComponent.inject(this);
        super.inject(activity);
    }
}
