package com.privetix.protocols.updater;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * 拼接更新请求所需的应用和设备信息，每个插件（addonBasePath）一份。
 */
public class Constants {

	private static final Map<String, Constants> sInstances = new HashMap<String, Constants>();

	public final String APP_PACKAGE;

	// 当前安装的版本号（versionCode），取不到时为"0"
	public final String APP_VERSION;

	public final String ANDROID_VERSION = Build.VERSION.RELEASE;

	public final String PHONE_MODEL = Build.MODEL;

	public final String PHONE_MANUFACTURER = Build.MANUFACTURER;

	private Constants(Context context) {
		APP_PACKAGE = context.getPackageName();
		String version = "0";
		try {
			version = String.valueOf(context.getPackageManager().getPackageInfo(APP_PACKAGE, 0).versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		APP_VERSION = version;
	}

	public static synchronized Constants getInstance(Context context, String addonBasePath) {
		Constants constants = sInstances.get(addonBasePath);
		if (constants == null) {
			constants = new Constants(context);
			sInstances.put(addonBasePath, constants);
		}
		return constants;
	}
}
