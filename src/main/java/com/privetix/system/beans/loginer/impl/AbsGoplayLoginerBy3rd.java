/*
 * Runs a third-party sign-in inside a web dialog and turns the dialog's outcome into listener
 * calls. login stores the host and uid, builds a result callback, and opens a CustomAlert backed
 * by Privetix3rdAdapter, posting the subclass's getURL() as the page to load. When the adapter
 * closes, it returns a bundle whose code selects onCancel, onSuccess with parsed JSON, or onFail.
 * Subclasses supply only getURL().
 */
package com.privetix.system.beans.loginer.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.tools.customAlert.CustomAlert;
import com.privetix.framework.tools.customAlert.interf.ICustomAlertListener;
import com.privetix.system.tools.networkTask.AbsNetworkTask;
import com.privetix.system.tools.networkTask.INetWorkTaskListener;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbsGoplayLoginerBy3rd extends AbsNetworkTask {

	protected Activity host;
	/**
	 * These endpoint prefixes are exposed to subclasses. login itself loads only what getURL()
	 * returns.
	 */
	protected static final String URL_BSEE = "http://www.vendor.example/recnow/api/login/third/app/";
	protected static final String URL_ONLY3RD = "http://www.vendor.example/recnow/api/token/";
	@QualifierApplicationContext.applicatonContext
	@Inject
	Context applicatonContext;

	/**
	 * Kept for subclasses. It is null when the two-argument login overload is used.
	 */
	protected String uid;

	protected abstract String getURL();

	public void login(Activity host, INetWorkTaskListener loginerListener) {
		login(host, null, loginerListener);
	}

	public void login(Activity host, String uid,
			INetWorkTaskListener loginerListener) {
		// When preWork returns true, login stops before storing anything or opening the dialog.
		if (preWork(applicatonContext, loginerListener)) {
			return;
		}
		this.host = host;
		this.uid = uid;
		ICustomAlertListener coustomAlertListener = new ICustomAlertListener() {
			@Override
			public void onCallback(Bundle bundle) {
				// The codes follow Privetix3rdAdapter: 0 means it closed with no result, 1 means
				// success with jsonString filled, 2 means failure. Any other value fires no
				// listener. Results go to the inherited netWorkTaskListener rather than the
				// loginerListener argument.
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
							// If jsonString is missing or malformed on a code 1 result, the
							// outcome is reported as a failure carrying the exception.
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
		// Privetix3rdAdapter reads this url key in onCreate and loads it as the first page.
		data.putString("url", getURL());
		CustomAlert.builder(host)
				.setCustomAlertAdapterClass(Privetix3rdAdapter.class)
				.setListener(coustomAlertListener).setPostData(data)
				.setHidenByKeyBack(true).build().show();
	}

	
	@Override
	protected void cancelHttprequest() {
		
	}

	@Override
	public void cancel() {
		
	}
	
	

}
