package com.privetix.system.beans.loginer.impl;

import android.content.Context;

import com.privetix.framework.beans.net.HttpPrivetixJsonResponseHandler;
import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.IRequestHandle;
import com.privetix.framework.beans.net.IRequestParams;
import com.privetix.framework.beans.net.impl.RequestParamsFactory;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.system.beans.loginer.ILoginerByToken;
import com.privetix.system.tools.networkTask.AbsNetworkTask;
import com.privetix.system.tools.networkTask.INetWorkTaskListener;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs in again with a third-party token and its provider; code 0 is success and "data" holds the
 * user.
 */
public class GoplayLoginerByToken extends AbsNetworkTask implements ILoginerByToken {
	protected static final String URL_LOGIN = "http://www.loginservice.example/recnow/api/userinfo";
	@Inject
	IHttpRequestClient httpRequestClient;
	@Inject
	RequestParamsFactory requestParamsFactory;
	@QualifierApplicationContext.applicatonContext
	@Inject
	Context applicatonContext;
	private IRequestHandle request;

	@Inject
	public GoplayLoginerByToken() {
	}

	@Override
	public void login(CharSequence token, CharSequence providerType, INetWorkTaskListener loginerListener) {
		if (preWork(applicatonContext, loginerListener)) {
			return;
		}
		IRequestParams requestParams = requestParamsFactory.create("custom", token, "provider", providerType);
		HttpPrivetixJsonResponseHandler responseHandler = new HttpPrivetixJsonResponseHandler() {
			@Override
			protected void onSuccess(JSONObject response) {
				try {
					int code = response.getInt("code");
					if (code == 0) {
						JSONObject data = response.getJSONObject("data");
						GoplayLoginerByToken.this.onSuccess(httpRequestClient.getCookies(), data);
					} else {
						GoplayLoginerByToken.this.onFail(null, String.valueOf(code), "");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					GoplayLoginerByToken.this.onFail(e, "", e.toString());
				}
			}

			@Override
			protected void onFail(Throwable error, String code, String msg) {
				GoplayLoginerByToken.this.onFail(error, code, msg);
			}
		};
		httpRequestClient.setTimeout(TIME_OUT);
		request = httpRequestClient.post(URL_LOGIN, requestParams, responseHandler);
	}

	@Override
	protected void cancelHttprequest() {
		if (request != null) {
			request.cancel();
		}
	}
}
