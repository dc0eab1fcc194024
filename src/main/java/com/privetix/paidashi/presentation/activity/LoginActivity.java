/*
 * Collects account and password and runs the login as an AccountEvent on the event bus. It also
 * offers register, forgotten-password, QQ and WeChat entry points. Success is handled here when a
 * login-success AccountEvent reaches onEventMainThread, or when a RESULT_OK activity result
 * arrives for request code 100; both paths end in onLoginSuccess. Static helpers build WeChat API
 * URLs by filling placeholders with URL-encoded values.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.utils.StringUtils;
import com.privetix.paidashi.PaiApplication;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.AccountEvent;
import com.privetix.paidashi.common.stats.WebViewLauncher;
import com.privetix.paidashicore.bean.UserInfo;
import com.privetix.protocol.paidashi.event.FunctionEvent;
import com.privetix.protocol.paidashi.event.RequestQQLoginEvent;
import com.privetix.system.beans.login.QqLoginBean;
import com.privetix.system.api.ShareTexts;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.net.URLEncoder;

import javax.inject.Inject;

public class LoginActivity extends InjectingActivity {

	/**
	 * Replaced on every loginWithWeChat call.
	 */
	public static IWXAPI wxApi;
	
	/**
	 * Same value as REQUEST_CODE_LOGIN, so a RESULT_OK from the register screen also reaches
	 * onLoginSuccess.
	 */
	public static final int REQUEST_CODE_REGISTER = 100;

	EditText accountInput;
	EditText passwordInput;
	private Button loginButton;
	/**
	 * Read from the "startView" extra and null when the intent has no extras; compared in
	 * onLoginSuccess.
	 */
	private String startViewName;

	@Inject
	UserInfo userBean;
	@Inject
	SimpleHttpClient httpClient;
	@Inject
	HttpParamsFactory netClient;
	@Inject
	ShareTexts systemConfig;
    @QualifierPackageContext.packageContext
    @Inject
	Context appContext;

	@Inject
	QqLoginBean qqLoginBean;

	public String extraData;

	AccountEvent currentEvent;

	private Tencent tencent;

	private Runnable pendingTask = new LoginPendingTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent() != null && getIntent().getExtras() != null) {
			startViewName = getIntent().getExtras().getString("startView");
		}
		// systemConfig is injected during super.onCreate, so this line has to stay after it.
		tencent = Tencent.createInstance(systemConfig.getHashtag(), PaiApplication.getApplication());
		setContentView(R.layout.activity_login);
		// Registration lets onEventMainThread receive AccountEvents; unregistered in onDestroy.
		MvcEventBus.register(this);
	}

	@Override
	public void onInjectView(View rootView) {
		accountInput = (EditText) rootView.findViewById(R.id.accountInput);
		passwordInput = (EditText) rootView.findViewById(R.id.passwordInput);
		loginButton = (Button) rootView.findViewById(R.id.btnLogin);
		loginButton.setOnClickListener(new LoginActivityClickListener(this));
		rootView.findViewById(R.id.btnRegister).setOnClickListener(
				new LoginClickListenerOne(this));
		rootView.findViewById(R.id.forgetPasswordLabel).setOnClickListener(
				new LoginClickListenerTwo(this));

		rootView.findViewById(R.id.btnQQLogin).setOnClickListener(new LoginClickListenerThree(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		MvcEventBus.unregister(this);
	}

	@Override
	public void afterInjectView(View rootView) {
		initViews();
	}

	private void initViews() {
		// Prefills both fields from the injected UserInfo.
		accountInput.setText(userBean.getAccount());
		passwordInput.setText(userBean.getPassword());

		getTitleBar().setRightLabel(getString(R.string.register));
		getTitleBar().setRightLabelTextColor(getResources().getColor(R.color.white));
		getTitleBar().setRightLabelListener(new LoginBackClickListener(this));

		accountInput.addTextChangedListener(new LoginAccountWatcher(this));
		passwordInput.addTextChangedListener(new LoginPasswordWatcher(this));
	}

	/**
	 * Enabled only when both fields are non-empty.
	 */
	final void updateLoginButton() {
		String account = accountInput.getText().toString();
		String password = passwordInput.getText().toString();
		if (StringUtils.isEmpty(account)) {
			loginButton.setEnabled(false);
		} else if (StringUtils.isEmpty(password)) {
			loginButton.setEnabled(false);
		} else {
			loginButton.setEnabled(true);
		}
	}

	final void doLogin() {
		// The bundle is filled before validation, but nothing is sent if either field is empty.
		Bundle b = new Bundle();
		String account = accountInput.getText().toString();
		String password = passwordInput.getText().toString();
		b.putString("account", account);
		b.putString("password", password);
		if (StringUtils.isEmpty(account)) {
            ToastUtil.showSuperToastAlt(appContext, getString(R.string.accountEmpty));
			return;
		}
		if (StringUtils.isEmpty(password)) {
            ToastUtil.showSuperToastAlt(appContext, getString(R.string.passwordEmpty));
			return;
		}
		
		currentEvent = new AccountEvent(
				"AccountEvent_login", b);
		// Shows progress with the logging-in text, then executes the event with a listener that
		// receives the outcome.
		startRequest(currentEvent, getString(R.string.logining));
		MvcEventBus.execute(currentEvent, new LoginResultListener(LoginActivity.this));
		recordEvent("login_count");
	}

	final void openRegister() {
		Intent intent = new Intent(this, RegisterActivity.class);
		intent.putExtra("type", "phone");
		startActivityForResult(intent, REQUEST_CODE_REGISTER);
	}

	final void openForgetPassword() {
        WebViewLauncher.openWebView(this, "http://m.vendor.example/mobile/password.php?action=phone");
	}

    /**
     * Only the loginSuccess type is acted on; any other AccountEvent type is ignored.
     */
    public void onEventMainThread(final AccountEvent evt) {
		String type = evt.getType();
		if("AccountEvent_loginSuccess".equals(type)) {
			onLoginSuccess();
		}
	}
	

    public static final int REQUEST_CODE_LOGIN = 100;
	final void loginWithQQ() {
		// The current time in milliseconds is the event's second argument; nothing here waits for
		// a result.
		PrivetixBus.post(new RequestQQLoginEvent("", String.valueOf(System.currentTimeMillis())));
	}

    private boolean isQQInstalled(Context context) {
        boolean flag = false;
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            flag = true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return flag;
    }

	void loginWithWeChat(){
        wxApi = WXAPIFactory.createWXAPI(this, "", true);
        wxApi.registerApp("");
        SendAuth.Req req = new SendAuth.Req();
        // Asks for the user-info scope with a fixed state value.
        req.scope = "snsapi_userinfo";
        req.state = "paidashi";
        wxApi.sendReq(req);
	}


	@Override
	protected void onResume() {
		super.onResume();
	}
	
	public static String userInfoUrl = "https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID";

    public static String accessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code";

    /**
     * Example: token "t/1" and openid "o" fill the template as access_token=t%2F1&openid=o.
     */
    public static String buildUserInfoUrl(String accesstoken, String openid) {
        String at = encode(accesstoken);
        String url = userInfoUrl.replace("ACCESS_TOKEN", at);
        String openidnew = encode(openid);
        url = url.replace("OPENID", openidnew);
        return url;
    }

    /**
     * Fills APPID, SECRET and CODE in that order, each value URL-encoded.
     */
    public static String buildAccessTokenUrl(String code) {
        String appid = encode("");
        String url = accessTokenUrl.replace("APPID", appid);
        String secret = encode("");
        url = url.replace("SECRET", secret);
        String codenew = encode(code);
        url = url.replace("CODE", codenew);
        return url;
    }
	
	/**
	 * Encodes as UTF-8 form data, so a space becomes "+". If encoding throws, the input comes back
	 * unchanged; a null input throws inside the try and so returns null.
	 */
	public static String encode(String str) {
        String result = str;
        try {
            result = URLEncoder.encode(str, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onActivityResult2(int requestCode, int resultCode, Intent data) {
        super.onActivityResult2(requestCode, resultCode, data);
        // Request code 100 matches both the register and the login codes.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_LOGIN) {
            onLoginSuccess();
        }
    }

    final void onLoginSuccess() {
        setResult2(RESULT_OK);
        // Case-insensitive match on the startView extra; a null name never matches.
        if("DashboardActivityV2".equalsIgnoreCase(startViewName)) {
            MvcEventBus.post(new FunctionEvent("7"));
        }
        finish();
    }

	@Override
	public void inject(Object target) {
		// Injects this activity's fields before super.inject calls prepare.
		component.inject(this);
		super.inject(target);
	}
}
