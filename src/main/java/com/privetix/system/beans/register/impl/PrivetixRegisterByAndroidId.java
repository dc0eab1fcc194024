package com.privetix.system.beans.register.impl;

import android.content.Context;

import com.privetix.framework.beans.net.HttpPrivetixJsonResponseHandler;
import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.IRequestHandle;
import com.privetix.framework.beans.net.IRequestParams;
import com.privetix.framework.beans.net.impl.RequestParamsFactory;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.system.beans.register.IRegisterByAndroidId;
import com.privetix.system.tools.networkTask.AbsNetworkTask;
import com.privetix.system.tools.networkTask.INetWorkTaskListener;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Posts the Android ID to the register URL. The answer (code, bid, uid, nickname, avatar,
 * password) goes to the listener as it is; the caller checks its code.
 */
public class PrivetixRegisterByAndroidId extends AbsNetworkTask implements IRegisterByAndroidId {
	protected static final String URL_REGISTER = "https://mobile.gamesite.example/portal/share_plus/register/android_id";
	@Inject
	IHttpRequestClient httpRequestClient;
	@Inject
	RequestParamsFactory requestParamsFactory;
	@QualifierApplicationContext.applicatonContext
	@Inject
	Context applicatonContext;
	private IRequestHandle request;

	@Inject
	public PrivetixRegisterByAndroidId() {
	}

	protected String getURL() {
		return URL_REGISTER;
	}

	@Override
	public void register(CharSequence androidId, INetWorkTaskListener registerListener) {
		if (preWork(applicatonContext, registerListener)) {
			return;
		}
		IRequestParams requestParams = requestParamsFactory.create("android_id", androidId);
		HttpPrivetixJsonResponseHandler responseHandler = new HttpPrivetixJsonResponseHandler() {
			@Override
			protected void onSuccess(JSONObject response) {
				PrivetixRegisterByAndroidId.this.onSuccess(httpRequestClient.getCookies(), response);
			}

			@Override
			protected void onFail(Throwable error, String code, String msg) {
				PrivetixRegisterByAndroidId.this.onFail(error, code, msg);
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
