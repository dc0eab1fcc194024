package com.privetix.system.beans.loginer.impl;

import android.content.Context;

import com.privetix.framework.beans.net.HttpPrivetixJsonResponseHandler;
import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.IRequestHandle;
import com.privetix.framework.beans.net.IRequestParams;
import com.privetix.framework.beans.net.impl.RequestParamsFactory;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.helper.AndroidIdHelper;
import com.privetix.system.beans.loginer.ILoginer;
import com.privetix.system.tools.networkTask.AbsNetworkTask;
import com.privetix.system.tools.networkTask.INetWorkTaskListener;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs in with account and password: posts android_id, username and password to the account
 * login URL. Code 1 is success and the whole answer goes to the listener with the cookies.
 */
public class PrivetixLoginer extends AbsNetworkTask implements ILoginer {
	protected static final String URL_LOGIN = "https://mobile.gamesite.example/portal/share_plus/login/account";
	@Inject
	IHttpRequestClient httpRequestClient;
	@Inject
	RequestParamsFactory requestParamsFactory;
	@QualifierApplicationContext.applicatonContext
	@Inject
	Context applicatonContext;
	private IRequestHandle request;

	@Inject
	public PrivetixLoginer() {
	}

	protected String getURL() {
		return URL_LOGIN;
	}

	@Override
	public void login(CharSequence account, CharSequence password, INetWorkTaskListener loginerListener) {
		if (preWork(applicatonContext, loginerListener)) {
			return;
		}
		IRequestParams requestParams = requestParamsFactory.create("android_id", AndroidIdHelper.getAndroidId(applicatonContext),
				"username", account, "password", password);
		HttpPrivetixJsonResponseHandler responseHandler = new HttpPrivetixJsonResponseHandler() {
			@Override
			protected void onSuccess(JSONObject response) {
				try {
					int code = response.getInt("code");
					if (code == 1) {
						PrivetixLoginer.this.onSuccess(httpRequestClient.getCookies(), response);
					} else {
						PrivetixLoginer.this.onFail(null, String.valueOf(code), response.optString("msg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					PrivetixLoginer.this.onFail(e, "", e.toString());
				}
			}

			@Override
			protected void onFail(Throwable error, String code, String msg) {
				PrivetixLoginer.this.onFail(error, code, msg);
			}
		};
		httpRequestClient.setTimeout(TIME_OUT);
		request = httpRequestClient.post(getURL(), requestParams, responseHandler);
	}

	@Override
	protected void cancelHttprequest() {
		if (request != null) {
			request.cancel();
		}
	}
}
