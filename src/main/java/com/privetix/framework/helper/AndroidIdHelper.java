/*
 * Reads the device's Android ID from the secure settings table through the given context's content
 * resolver.
 */
package com.privetix.framework.helper;

import android.content.Context;
import android.provider.Settings;

public final class AndroidIdHelper {
	/**
	 * 取唯一android id
	 * 
	 * @param context
	 * @return
	 */
	public static String getAndroidId(Context context) {
		String AndroidID = Settings.Secure.getString(
				context.getContentResolver(), "android_id");
		return AndroidID;
	}
}
