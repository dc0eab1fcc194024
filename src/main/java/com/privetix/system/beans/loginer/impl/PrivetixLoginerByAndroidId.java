package com.privetix.system.beans.loginer.impl;

import android.content.Context;

import com.privetix.framework.beans.net.HttpPrivetixJsonResponseHandler;
import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.IRequestHandle;
import com.privetix.framework.beans.net.IRequestParams;
import com.privetix.framework.beans.net.impl.RequestParamsFactory;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.system.beans.loginer.ILoginerByAndroidId;
import com.privetix.system.tools.networkTask.AbsNetworkTask;
import com.privetix.system.tools.networkTask.INetWorkTaskListener;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs in with the device's Android ID (and the password, if one is given). Code 1 is success.
 */
public class PrivetixLoginerByAndroidId extends AbsNetworkTask implements ILoginerByAndroidId {
	protected static final String URL_LOGIN = "https://mobile.gamesite.example/portal/share_plus/login/android_id";
	@Inject
	IHttpRequestClient httpRequestClient;
	@Inject
	RequestParamsFactory requestParamsFactory;
	@QualifierApplicationContext.applicatonContext
	@Inject
	Context applicatonContext;
	private IRequestHandle request;

	@Inject
	public PrivetixLoginerByAndroidId() {
	}

	protected String getURL() {
		return URL_LOGIN;
	}

	@Override
	public void login(CharSequence androidId, CharSequence password, INetWorkTaskListener loginerListener) {
		if (preWork(applicatonContext, loginerListener)) {
			return;
		}
		IRequestParams requestParams = password == null
				? requestParamsFactory.create("android_id", androidId)
				: requestParamsFactory.create("android_id", androidId, "password", password);
		HttpPrivetixJsonResponseHandler responseHandler = new HttpPrivetixJsonResponseHandler() {
			@Override
			protected void onSuccess(JSONObject response) {
				try {
					int code = response.getInt("code");
					if (code == 1) {
						PrivetixLoginerByAndroidId.this.onSuccess(httpRequestClient.getCookies(), response);
					} else {
						PrivetixLoginerByAndroidId.this.onFail(null, String.valueOf(code), response.optString("msg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					PrivetixLoginerByAndroidId.this.onFail(e, "", e.toString());
				}
			}

			@Override
			protected void onFail(Throwable error, String code, String msg) {
				PrivetixLoginerByAndroidId.this.onFail(error, code, msg);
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
