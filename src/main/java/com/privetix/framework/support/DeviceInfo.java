/*
 * Reads the device's ANDROID_ID from secure settings through the given Context's content resolver.
 */
package com.privetix.framework.support;

import android.content.Context;
import android.provider.Settings;

public final class DeviceInfo {

	public static String getAndroidId(Context c) {
		return Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
