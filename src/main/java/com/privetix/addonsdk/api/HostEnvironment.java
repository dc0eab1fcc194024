/*
 * Static helpers that give add-on code access to the host application by delegating to ProxyAPI;
 * getPackageInfo first checks isAttached, which reports ProxyAPI's init state, before asking the
 * package manager for this package's metadata.
 */
package com.privetix.addonsdk.api;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.privetix.addonsdk.proxyAPI.ProxyAPI;

public class HostEnvironment {
	public static Context getPackageContext() {
		return ProxyAPI.getPackageContext();
	}

	public static Application getApplication() {
		return ProxyAPI.getApplication();
	}

	public static ApplicationInfo getPackageInfo() {
		// When not attached, this returns null, so callers must handle a null result.
		if (isAttached()) {

			ApplicationInfo ai = null;
			try {
				ai = getPackageContext()
						.getPackageManager()
						.getPackageInfo(getPackageContext().getPackageName(),
								PackageManager.GET_META_DATA).applicationInfo;
			} catch (PackageManager.NameNotFoundException e) {
				// A package name that is not found prints the trace and still returns null.
				e.printStackTrace();
			}

			return ai;
		}
		return null;
	}

	/**
	 * 当前应用是否已和宿主应用建立联系。
	 *
	 * @return {@code true}：已和宿主应用建立联系；
	 * {@code false} 未和宿主应用建立联系
	 */
	public static boolean isAttached() {
		return ProxyAPI.isInited();
	}
}
