/*
 * Shows whether the user's phone number is bound and lets them bind a new number or change the
 * bound one with an SMS verification code. The bound state and masked number are read from the
 * injected UserInfo in onCreate. updateViewState then switches the layouts, title and bottom
 * button between three states. sendVerifyCode and bindPhone check the input and send asynchronous
 * HTTP requests whose results go to separate callback classes. Those callbacks can drive the
 * countdown, the progress dialog and the state through the package-visible fields and methods.
 * checkAccountExists is a separate account lookup that reports through the ResultCallback
 * interface.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.framework.beans.net.RequestParams;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.support.TaskScheduler;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.tools.dialog.CustomDialog;
import com.privetix.paidashi.R;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashicore.bean.UserInfo;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneBindingActivity extends InjectingActivity {

    public static final int STATE_NOT_BOUND = 1;
    public static final int STATE_BOUND = 2;
    public static final int STATE_MODIFY = 3;
    /**
     * Starts as not bound and becomes STATE_BOUND in onCreate when UserInfo holds a mobile string;
     * updateViewState reads it to pick the layout.
     */
    int bindState = STATE_NOT_BOUND;
    Button bottomButton;
    private LinearLayout boundLayout;
    private LinearLayout unboundLayout;
    EditText verifyCodeInput;
    EditText phoneInput;
    TextView getCodeText;
    private TextView boundNumberText;
    private TextView bindingTipsText;
    /**
     * Holds the masked form of the bound number, for example 138****5678, which the bound layout
     * displays.
     */
    String maskedPhone;
    /**
     * Holds at most one running countdown; startCountDown and cancelCountDown replace or clear it.
     */
    com.privetix.framework.support.TaskScheduler.ScheduledTask countDownTimer;
    private CustomDialog progressDialog;
    @Inject
    com.privetix.framework.beans.net.SimpleHttpClient httpClient;
    @Inject
    HttpParamsFactory requestParamsFactory;
    @Inject
    UserInfo userInfo;
    @Inject
    @QualifierPackageContext.packageContext
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The state and masked number are settled before the layout is set, so they are ready when
        // updateViewState reads them.
        if (!com.privetix.framework.utils.StringUtils.isEmpty(userInfo.getMobileMdStr())) {
            bindState = STATE_BOUND;
            maskedPhone = userInfo.getMobileMdStr();
            maskedPhone = maskPhone(maskedPhone);
        }

        setContentView(R.layout.activity_phone_binding);

    }

    @Override
    public void onInjectView(View view) {
        super.onInjectView(view);

        bottomButton = (Button) view.findViewById(R.id.btn_bottom);

        boundLayout = (LinearLayout) view.findViewById(R.id.ll_has_binding);
        unboundLayout = (LinearLayout) view.findViewById(R.id.ll_not_binding);


        verifyCodeInput = (EditText) view.findViewById(R.id.et_verify);
        phoneInput = (EditText) view.findViewById(R.id.et_phone);
        getCodeText = (TextView) view.findViewById(R.id.tv_get_code);
        boundNumberText = (TextView) view.findViewById(R.id.tv_number);
        bindingTipsText = (TextView) view.findViewById(R.id.tv_binding_tips);

        updateViewState();
    }


    @Override
    public void afterInjectView(View rootView) {
        super.afterInjectView(rootView);

        // Listeners are attached only here, after onInjectView has looked up all the views they
        // use.
        getTitleBar().setBackListener(new PhoneBindingTitleBarListener(this));

        verifyCodeInput.addTextChangedListener(new PhoneBindingTextWatcher(this));

        getCodeText.setOnClickListener(new PhoneBindingSendCodeClickListener(this));

        bottomButton.setOnClickListener(new PhoneBindingStepClickListener(this));
    }

    /**
     * 获取验证码
     */
    void sendVerifyCode() {
        // Each failed check shows a toast and returns before any request is sent.
        String phone = phoneInput.getText().toString();

        if (phone.isEmpty()) {

            ToastUtil.showSuperToastAlt(context, context.getResources().getString(R.string.phoneNunEmpty));

            return;
        }

        if (!isValidPhone(phone)) {
            ToastUtil.showSuperToastAlt(context, context.getResources().getString(R.string.phoneNumError));

            return;
        }
        ThreadUtils.runOnUiThread(new PhoneBindingHideButtonTask(this));

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", phone);
        // The request also carries the fixed value "bind" under "temp", alongside the number.
        params.put("temp", "bind");

        RequestParams requestParams = requestParamsFactory.create(params);
        httpClient.getAsyncWithParams("http://m.videosite.example/apps/ums.php", requestParams, new PhoneBindingSendCodeResponseCallback(this));
    }

    /**
     * Rejects null or empty input, then requires a full match of an 11-digit number: an allowed
     * three-digit prefix starting 13, 14, 15, 17 or 18, then exactly eight digits. For example,
     * 13812345678 passes and 1381234567 fails.
     */
    private boolean isValidPhone(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        } else {
            String regex = "^((14[5,7,9])|(17[0,1,3,5,6,7,8])|(13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$";
            Pattern pattern = Pattern.compile(regex);
            return pattern.matcher(phoneNumber).matches();
        }
    }

    final void startCountDown() {
        // Cancelling first keeps a second tap from leaving an earlier countdown running alongside
        // the new one.
        cancelCountDown();

        countDownTimer = new PhoneBindingCountdownTimer(this);

        TaskScheduler.schedule(countDownTimer, 59, 1000L, 1000);
    }

    /**
     * 取消倒计时
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.finish();
            countDownTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the countdown so its task does not keep running after the activity is gone.
        cancelCountDown();
    }

    /**
     * Validates the number and code the same way as sendVerifyCode, then sends both to the bind
     * endpoint.
     */
    final void bindPhone() {

        String phone = phoneInput.getText().toString();
        String code = verifyCodeInput.getText().toString();

        if (phone.isEmpty()) {
            ToastUtil.showSuperToastAlt(context, context.getResources().getString(R.string.phoneNunEmpty));

            return;
        }

        if (!isValidPhone(phone)) {
            ToastUtil.showSuperToastAlt(context, context.getResources().getString(R.string.phoneNumError));

            return;
        }

        if (code.isEmpty()) {
            ToastUtil.showSuperToastAlt(context, context.getResources().getString(R.string.verifyCodeEmpty));

            return;
        }
        RequestParams params = requestParamsFactory.create();
        params.put("phone", (Object) phone);
        params.put("authCode", (Object) code);
        httpClient.getAsyncWithParams("http://m.videosite.example/mobile/apps/home.php?action=bindPhone", params, new PhoneBindingBindResponseCallback(this));
        // The progress popup opens after the request is dispatched; dismissProgress closes it.
        progressDialog = DialogUtils.createPopup(PhoneBindingActivity.this, "正在绑定...", true, true);
    }

    /**
     * Null-guarded and clears the field, so repeated calls after the dialog is closed do nothing.
     */
    final void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    final void updateViewState() {
        switch (bindState) {
            case STATE_NOT_BOUND:
                getTitleBar().setTitle("绑定手机");
                boundLayout.setVisibility(View.GONE);
                unboundLayout.setVisibility(View.VISIBLE);
                break;

            case STATE_BOUND:
                getTitleBar().setTitle("绑定手机");
                boundLayout.setVisibility(View.VISIBLE);
                unboundLayout.setVisibility(View.GONE);
                boundNumberText.setText(maskedPhone);
                bottomButton.setText(getString(R.string.change_binding));
                bottomButton.setEnabled(true);
                break;

            // Clears both inputs and disables the submit button, so the user must enter a new
            // number and code.
            case STATE_MODIFY:
                getTitleBar().setTitle("修改绑定");
                boundLayout.setVisibility(View.GONE);
                unboundLayout.setVisibility(View.VISIBLE);
                bindingTipsText.setVisibility(View.GONE);

                phoneInput.setText("");
                verifyCodeInput.setText("");

                phoneInput.setHint("输入新的手机号");
                bottomButton.setText("提交");
                bottomButton.setEnabled(false);
                break;
        }

    }

    /**
     * Returns an empty string for null input or fewer than 11 characters. Otherwise it keeps the
     * first three characters and characters 7 to 10 and masks the middle four, so 13812345678
     * becomes 138****5678. Characters beyond the eleventh are dropped.
     */
    final String maskPhone(String phone) {
        if (phone == null
                ) {
            return "";
        }
        if (phone.length() < 11) {
            return "";
        }
        return phone.substring(0, 3) + "****" + phone.substring(7, 11);
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

    final void closeActivity() {
        finish();
    }

    /**
     * The five outcomes of an account check; the shown code calls only onFailure directly, and the
     * rest are left to the request callback.
     */
    interface ResultCallback {
        void onSuccessWithData(String msg, String statusCode, String data);

        void onSuccess(String msg);

        void onFailureWithData(String msg, String errorCode, String data);

        void onFailure(String msg);

        void onCancel();
    }

    @Override
    public void inject(Object builder) {
        component.inject(this);
        super.inject(builder);
    }



    /**
     * An empty account fails immediately; a null callback is allowed and simply gets no report.
     */
    public void checkAccountExists(Context context, final String account,
                                   final ResultCallback callback) {
        if (TextUtils.isEmpty(account)) {
            if (callback != null) {
                callback.onFailure("账号为空！");
            }
            return;
        }

        // The account is sent as the "email" field of a JSON object, which is URL-encoded into the
        // query string.
        JSONObject metadata = new JSONObject();
        try {
            metadata.put("email", account);
        } catch (JSONException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure("生成json字段错误！");
            }
            return;
        }

        String url = "http://www.videosite.example/bus/urs/usercheck.php?&metadata="
                + URLEncoder.encode(metadata.toString());

        // The response is handled by PhoneBindingRequestCallback, which receives both this
        // activity and the caller's callback.
        httpClient.getAsync(url, new PhoneBindingRequestCallback(this, callback));
    }
}
