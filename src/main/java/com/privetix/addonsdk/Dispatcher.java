/*
 * Host-facing entry points for the addon: initialization is handed straight to ProxyAPI, and
 * events go to ProxyAPI only when they are bus events; package context creation is inherited from
 * FancyDispatcher.
 */
package com.privetix.addonsdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.addonsdk.proxyAPI.ProxyAPI;
import com.privetix.protocols.common.BusEventHelper;

public class Dispatcher extends FancyDispatcher {

	private static String TAG = Dispatcher.class.getName();

	public void initialize(Context hostContext, Context packageContext,
			String[] activityNames, String apkPath, Bundle bundle,
			Object initCallback) {
		ProxyAPI.initialize(hostContext, packageContext, activityNames,
				apkPath, bundle, initCallback);
	}

	public void invoke(Context addonContext, Intent intent,
			Object invokeCallback) {

	}

	public void postEvent(Context addonContext, Object event,
			Object callbackInstance) {
		// The bus-event check uses the addon package context's class loader, so HostEnvironment
		// must already hold a package context; if getPackageContext() returns null, this line
		// throws.
		if (BusEventHelper.isBusEvent(event,
				HostEnvironment.getPackageContext().getClassLoader())) {
			ProxyAPI.postEvent(event);
		}
	}

	/**
	 * Reads the activity code from the intent extras; always returns null.
	 */
	public Class<?> getActivityClass(Context addonContext, Intent intent) {
		// An intent with no extras makes getExtras() return null, and this line then throws.
		intent.getExtras().getInt("__activity_code__");
		return null;
	}
}
