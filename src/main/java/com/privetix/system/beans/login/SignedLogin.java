package com.privetix.system.beans.login;

import android.content.Context;

import com.privetix.framework.beans.net.RequestHandle;
import com.privetix.framework.beans.net.RequestParams;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.system.beans.dialog.TextDialog;
import com.privetix.system.protocol.request.BaseRequest;
import com.privetix.system.protocol.request.RequestCallback;

import javax.inject.Inject;

/**
 * Logs in with the device's Android ID; code 1 is success.
 */
public class SignedLogin extends BaseRequest implements TextDialog {

	@QualifierApplicationContext.applicatonContext
	@Inject
	Context context;
	@Inject
	SimpleHttpClient netService;
	@Inject
	HttpParamsFactory netClient;
	private RequestHandle requestHandle;
	protected final static String LOGIN_URL = "https://mobile.gamesite.example/portal/share_plus/login/android_id";

	@Inject
	public SignedLogin() {
	}

	@Override
	public void show(CharSequence androidId, CharSequence password, RequestCallback callback) {
		if (!execute(context, callback)) {
			RequestParams requestParams = password == null
					? netClient.create("android_id", androidId)
					: netClient.create("android_id", androidId, "password", password);
			FacebookResponseHandler handler = new FacebookResponseHandler(this, 1);
			netService.setConnectTimeout(TIMEOUT_MS);
			requestHandle = netService.postWithParams(LOGIN_URL, requestParams, handler);
		}
	}

	@Override
	protected void doCancel() {
		if (requestHandle != null)
			requestHandle.cancel();
	}
}
