/*
 * Sends a username and password as a form POST and reports the result through BaseRequest's
 * success and failure methods. show passes the context and callback to execute, and doLogin builds
 * and sends the request only when execute returns false. The request handle is kept so that
 * doCancel can abort the request. The injected fields must be set before show is called.
 */
package com.privetix.system.beans.login;

import android.content.Context;

import com.privetix.framework.beans.net.RequestHandle;
import com.privetix.framework.beans.net.RequestParams;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.support.DeviceInfo;
import com.privetix.system.beans.dialog.TextDialogHost;
import com.privetix.system.protocol.request.BaseRequest;
import com.privetix.system.protocol.request.RequestCallback;

import javax.inject.Inject;

public class AccountLoginTask extends BaseRequest implements TextDialogHost{

	/**
	 * These fields are set by injection. LoginResponseHandler reads httpClient directly to pass
	 * its cookies on after a successful login.
	 */
	@QualifierApplicationContext.applicatonContext @Inject
	Context context;
	@Inject
	SimpleHttpClient httpClient;
	@Inject
	HttpParamsFactory paramsFactory;
	/**
	 * This stays null until the first doLogin, and doCancel checks for null so a cancel before any
	 * request does nothing.
	 */
	private RequestHandle requestHandle;
	protected final static String LOGIN_URL = "https://mobile.gamesite.example/portal/share_plus/login/account";

	@Override
	public void show(CharSequence name, CharSequence password, RequestCallback callback) {
		if (!execute(context, callback)) {
			doLogin(name, password);
		}
	}
	
	protected void doLogin(CharSequence name, CharSequence password) {
		// The parameters are given as key/value pairs in turn, and the device's Android ID is sent
		// with the credentials.
		RequestParams requestParams = paramsFactory.create("android_id", DeviceInfo.getAndroidId(context), 
				"username", name, "password", password);
		// The handler calls back into this task's onSuccess or onFailure once the response has
		// been read.
		LoginResponseHandler handler = new LoginResponseHandler(this, 1);
		httpClient.setReadTimeout(10000);
		requestHandle = httpClient.postWithParams(LOGIN_URL, requestParams, handler);
	}
	
	@Override	
	protected void doCancel() {
		if (requestHandle != null)
			requestHandle.cancel();
	}


	
}
