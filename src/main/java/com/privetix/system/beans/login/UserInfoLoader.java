/*
 * Requests user info for a custom value and a provider. show first calls BaseRequest.execute and
 * sends the POST only when that returns false. The response goes to UserInfoCallback, which calls
 * back into this object's onSuccess or onFailure. The stored request handle is what lets doCancel
 * stop a request that is in flight.
 */
package com.privetix.system.beans.login;

import android.content.Context;

import com.privetix.framework.beans.net.RequestHandle;
import com.privetix.framework.beans.net.RequestParams;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.system.beans.dialog.MessageDialog;
import com.privetix.system.protocol.request.BaseRequest;
import com.privetix.system.protocol.request.RequestCallback;

import javax.inject.Inject;

public class UserInfoLoader extends BaseRequest implements MessageDialog {
	/**
	 * This client sends the POST and also supplies the cookies that UserInfoCallback passes on
	 * success.
	 */
	@Inject SimpleHttpClient netService;
	/**
	 * Builds the form parameters from alternating key and value arguments.
	 */
	@Inject HttpParamsFactory netClient;
	
	protected static final String USERINFO_URL = "http://www.recorder.example/rec/api/userinfo";
	private RequestHandle request;
	
	@QualifierApplicationContext.applicatonContext
	@Inject Context context;

	@Override
	public void show(CharSequence custom, CharSequence provider, RequestCallback callback) {
		if (!execute(context, callback)) {
			
			requestUserInfo(custom, provider);
		}
	}
	
	protected void requestUserInfo(CharSequence custom, CharSequence provider) {
		// Sends the two inputs under the keys "custom" and "provider".
		RequestParams params = netClient.create("custom", custom, "provider", provider);
		UserInfoCallback responseHandler = new UserInfoCallback(this);
		// The timeout is set on the client before every post, not once at injection.
		netService.setConnectTimeout(10000);
		// Keeping the handle lets doCancel stop this request; a second show replaces it, so only
		// the latest request can be cancelled.
		request = netService.postWithParams(USERINFO_URL, params, responseHandler);
	}
	
	@Override
	protected void doCancel() {
		// request is null until the first post, so a cancel before that does nothing.
		if (request != null) {
			request.cancel();
		}
	}
}
