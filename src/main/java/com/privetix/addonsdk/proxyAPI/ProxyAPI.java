/*
 * Static entry point through which a host starts an addon. initialize stores the host application,
 * addon context, container names and APK path, and finds the addon's AddonMain class. It then
 * reads an optional container map and theme from that class by reflection, sets up IntentModifier
 * and the bus, and calls AddonMain.main. Afterwards postEvent rebuilds host objects as bus events
 * through the addon class loader. The showActivity methods rewrite intents through IntentModifier
 * before starting them.
 */
package com.privetix.addonsdk.proxyAPI;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;

import com.privetix.addonsdk.DispatchListenerHelper;
import com.privetix.addonsdk.FancyActivity;
import com.privetix.addonsdk.IntentModifier;
import com.privetix.addonsdk.R;
import com.privetix.addonsdk.api.AddonTools;
import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.framework.utils.Reflection;
import com.privetix.protocols.common.BusEventHelper;
import com.privetix.protocols.common.Utils;
import com.privetix.protocols.event.BusEvent;

import java.util.Map;

public class ProxyAPI {

	private static final String ADDON_MAIN_CLASSNAME_POSTfIX = ".AddonMain";
	private static String ADDON_MAIN_CLASSNAME = "";
	private static Context packageContext;
	private static Application application;
	private static DispatchListenerHelper sInitCallback;
	private static String[] sContainerActivityNames;
	private static String sAddonApkPath;
	private static boolean inited = false;

	/**
	 * The only Locker instance, since Locker's constructor is private; it goes to
	 * PrivetixBus._postFromHost with every forwarded event.
	 */
	private static Locker sLocker = new Locker();

	public static class Locker {
		private Locker() {

		}
	}

	public static void initialize(Context hostActivity, Context addonContext,
			String[] containerActivityNames, String addonApkPath,
			Bundle startUpParams, Object executeCallback) {
		/**
		 * 防止多次initApi，以免出现意想不到的结果
		 */
		if (inited) {
			return;
		}

		sAddonApkPath = addonApkPath;
		sContainerActivityNames = containerActivityNames;

		// For any other Context type, application stays null, so adaptIntent returns intents
		// unchanged and the showActivity methods do nothing.
		if (hostActivity instanceof Activity) {
			application = ((Activity) hostActivity).getApplication();
		} else if (hostActivity instanceof Application) {
			application = (Application) hostActivity;
		}
		packageContext = addonContext;

		// Must follow the packageContext assignment; it fixes ADDON_MAIN_CLASSNAME, which the
		// reflection calls below and main depend on.
		preRunPackgeContext();

		/**
		 * 尝试获取Addon中指定的特殊容器
		 */
		Map<String, Integer> specialMap = null;
		// Any exception leaves specialMap null.
		try {
			specialMap = (Map<String, Integer>) Reflection.invokeStatic(
					ADDON_MAIN_CLASSNAME, addonContext.getClassLoader(),
					"specialContainerActivityIndex");
		} catch (Exception e) {
		}

		// containerActivityNames needs at least one element.
		IntentModifier.init(addonApkPath, containerActivityNames[0], specialMap);

		int defaultTheme = 0;
		// A missing method, or a null result failing to unbox, is swallowed and leaves 0, so no
		// theme is applied.
		try {
			defaultTheme = (Integer) Reflection.invokeStatic(
					ADDON_MAIN_CLASSNAME, addonContext.getClassLoader(),
					"defaultTheme");
		} catch (Exception e) {
		}
		if (defaultTheme != 0) {
			addonContext.getTheme().applyStyle(defaultTheme, true);
			FancyActivity.setDefaultTheme(defaultTheme);
		}

		if (executeCallback != null) {
			sInitCallback = new DispatchListenerHelper(executeCallback);
		}

		PrivetixBus.init();
		// Set before main, so an exception inside AddonMain.main still blocks re-initialization;
		// if an earlier step throws, inited stays false and a later call starts over.
		inited = true;

		main(startUpParams);
	}

	private static void main(Bundle params) {
		if (packageContext != null) {
			Reflection.invokeStatic(ADDON_MAIN_CLASSNAME,
					packageContext.getClassLoader(), "main",
					new Class[] { Bundle.class }, params);
		}
	}

	public static void postEvent(Object obj) {
		// Needs packageContext from initialize. A null result from cloneBusEvent drops the event.
		BusEvent event = BusEventHelper.cloneBusEvent(obj,
				packageContext.getClassLoader());
		if (event != null) {
			PrivetixBus._postFromHost(sLocker, event);
		}
	}

	public static Context getPackageContext() {
		return packageContext;
	}

	public static Application getApplication() {
		return application;
	}

	public static boolean isInited() {
		return inited;
	}

	public static void showActivityFromGameClear(Intent intent) {
		if (null != application) {
			// setFlags replaces any flags already on the intent.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
					| Intent.FLAG_ACTIVITY_NEW_TASK);
			adaptIntent(intent);
			application.startActivity(intent);
		}
	}

	public static void showActivityFromGame(Intent intent) {
		if (null != application) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			adaptIntent(intent);
			application.startActivity(intent);
		}
	}

	public static void showActivityFromGameMult(Intent intent) {
		if (null != application) {
			// MULTIPLE_TASK with NEW_TASK starts another task even if one for the activity exists.
			intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK
					| Intent.FLAG_ACTIVITY_NEW_TASK);
			adaptIntent(intent);
			application.startActivity(intent);
		}
	}

	/**
	 * encode changes the intent in place, and the same object is returned.
	 */
	public static Intent adaptIntent(Intent intent) {
		if (application != null) {
			IntentModifier.encode(intent, application);
		}
		return intent;
	}

	private static void preRunPackgeContext() {

		TypedArray typedArray = packageContext.obtainStyledAttributes(null,
				R.styleable.User);
		typedArray.recycle();

		// Applied before initialize applies defaultTheme, so a defaultTheme from AddonMain is
		// layered on top of this one.
		packageContext.getTheme().applyStyle(
				android.R.style.Theme_Black_NoTitleBar_Fullscreen, true);

		String packageName = AddonTools.getAddonPackageName(packageContext);
		/**
		 * 逐级截短包名，直到找到AddonMain类或包名无法再截短为止
		 */
		ADDON_MAIN_CLASSNAME = packageName + ADDON_MAIN_CLASSNAME_POSTfIX;
		// If getFileNameNoEx returns its input unchanged, the loop stops, and ADDON_MAIN_CLASSNAME
		// keeps the last name tried even though no class loaded.
		while (!checkAddonMain()) {
			String tmp = Utils.getFileNameNoEx(packageName);
			if (tmp.equals(packageName)) {
				break;
			} else {
				packageName = tmp;
				ADDON_MAIN_CLASSNAME = packageName + ADDON_MAIN_CLASSNAME_POSTfIX;
			}
		}

	}

	private static boolean checkAddonMain() {
		boolean result = false;
		try {
			// Each failed candidate prints a stack trace and yields false.
			packageContext.getClassLoader().loadClass(ADDON_MAIN_CLASSNAME);
			result = true;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static DispatchListenerHelper getInitCallback() {
		return sInitCallback;
	}

	public static String[] getContainerActivityNames() {
		return sContainerActivityNames;
	}

	public static String getAddonApkPath() {
		return sAddonApkPath;
	}
}
