/*
 * Implements ILoginerBy3rd by showing a CustomAlert web dialog that runs Privetix3rdAdapter on the
 * subclass's getURL(), then mapping the returned code to listener calls. Unlike
 * AbsGoplayLoginerBy3rd, it builds the dialog with an injected package Context as well as the host
 * activity, takes no uid, and does not call setHidenByKeyBack. Both contexts must be injected
 * before login runs.
 */
package com.privetix.system.beans.loginer.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.tools.customAlert.CustomAlert;
import com.privetix.framework.tools.customAlert.interf.ICustomAlertListener;
import com.privetix.system.beans.loginer.ILoginerBy3rd;
import com.privetix.system.tools.networkTask.AbsNetworkTask;
import com.privetix.system.tools.networkTask.INetWorkTaskListener;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbsGoplayLoginerBy3rd_4SDk extends AbsNetworkTask
		implements ILoginerBy3rd {

	protected Activity host;

	protected static final String URL_BSEE = "http://www.vendor.example/recnow/api/login/third/app/";

	/**
	 * Passed to preWork before any dialog is shown.
	 */
	@QualifierApplicationContext.applicatonContext
	@Inject
	Context applicatonContext;
	/**
	 * Passed to CustomAlert.builder alongside the host activity.
	 */
	@QualifierPackageContext.packageContext
	@Inject
	Context packageContext;

	protected abstract String getURL();

	@Override
	public void login(Activity host, INetWorkTaskListener loginerListener) {
		// A true result from preWork aborts login, and no dialog is shown.
		if (preWork(applicatonContext, loginerListener)) {
			return;
		}
		this.host = host;
		ICustomAlertListener coustomAlertListener = new ICustomAlertListener() {
			@Override
			public void onCallback(Bundle bundle) {
				// The code comes from the adapter's onDestroy bundle: 0 becomes onCancel, 1
				// becomes onSuccess with jsonString parsed, 2 becomes onFail. Other values are
				// ignored.
				int code = bundle.getInt("code");
				if (code == 0) {
					if (netWorkTaskListener != null) {
						netWorkTaskListener.onCancel();
					}
				} else if (code == 1) {
					if (netWorkTaskListener != null) {
						String js = bundle.getString("jsonString");
						try {
							JSONObject jsonObject = new JSONObject(js);
							netWorkTaskListener.onSuccess(null, jsonObject);
						} catch (JSONException e) {
							e.printStackTrace();
							// A null or unparsable jsonString on code 1 is reported as a failure
							// instead of a success.
							netWorkTaskListener.onFail(e, "", "Failed");
						}
					}
				} else if (code == 2) {
					if (netWorkTaskListener != null) {
						netWorkTaskListener.onFail(null, "", "Failed");
					}
				}

			}
		};
		Bundle data = new Bundle();
		// The adapter loads this url as its first page.
		data.putString("url", getURL());
		CustomAlert
				.builder(host, packageContext)
				.setCustomAlertAdapterClass(Privetix3rdAdapter.class)
				.setListener(coustomAlertListener).setPostData(data).build()
				.show();
	}

	@Override
	public void cancel() {
	}

	@Override
	protected void cancelHttprequest() {

	}

}
