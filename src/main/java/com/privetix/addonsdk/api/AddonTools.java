/*
 * Static helpers an addon uses to reach the host. Activity launching and intent adaptation are
 * delegated to ProxyAPI, while package contexts and resource ids come from static methods of a
 * host class called by name through the host application's class loader. Those lookups need
 * HostEnvironment attached first and otherwise return null or 0. The last two helpers call methods
 * on the addon context by reflection, and only when a package context is set.
 */
package com.privetix.addonsdk.api;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.privetix.addonsdk.proxyAPI.ProxyAPI;
import com.privetix.framework.utils.Reflection;

/** 提供插件中的常用工具方法。 */
public class AddonTools {
	private static final String PACKAGECONTEXT_LIST_CLASSNAME = "com.privetix.hostsdk.PackageContextList";

	/** 通过母包打开插件内的界面。 */
	public static void showActivityFromHost(Intent i) {
		if (i != null) {
			ProxyAPI.showActivityFromGame(i);
		}
	}

	/** 通过母包打开插件内的界面。 */
	public static void showActivityFromHostMult(Intent i) {
		if (i != null) {
			ProxyAPI.showActivityFromGameMult(i);
		}
	}
	
	/** 通过母包打开插件内的界面。 */
	public static void showActivityFromHostClear(Intent i) {
		if (i != null) {
			ProxyAPI.showActivityFromGameClear(i);
		}
	}
	
	/** 适配Intent */
	public static Intent adaptIntent(Intent intent) {
		return ProxyAPI.adaptIntent(intent);
	}

	/** 返回插件的包路径。 */
	public static String getAddonApkPath() {
		return ProxyAPI.getAddonApkPath();
	}

	/**
	 * 通过母包中的PackageContextList反射获取插件的Context，未附加到母包时返回null。
	 * @param name 插件的包名
	 */
	public static Context getPackageContext(String name) {
		if (HostEnvironment.isAttached() == false) {
			return null;
		}
		Object obj = Reflection.invokeStatic(PACKAGECONTEXT_LIST_CLASSNAME,
				HostEnvironment.getApplication().getClassLoader(), "get",
				new Class[] { String.class }, new Object[] { name });
		if (obj == null) {
			return null;
		}

		// The cast assumes the host returns a Context; any other type throws ClassCastException.
		return (Context) obj;
	}
	
	/** 
	 * 通过母包反射获取资源id，未附加到母包或取不到时返回0。
	 */
	public static int getResId(String myPackageName,String typeClassName, String resourceName) {
		if (HostEnvironment.isAttached() == false) {
			return 0;
		}
		Object obj = Reflection.invokeStatic(PACKAGECONTEXT_LIST_CLASSNAME,
				HostEnvironment.getApplication().getClassLoader(), "getResId",
				new Class[] { String.class,String.class,String.class }, new Object[] {myPackageName, typeClassName, resourceName });
		// The reflective result is converted through its string form; for example, an Integer 42
		// prints as "42" and parses back to 42, while a non-numeric result makes parseInt throw.
		return obj!=null?Integer.parseInt(obj.toString()):0;
	}

	/** 通过母包反射获取资源id，未附加到母包或取不到时返回0。 */
	public static int getResId(String myPackageName, String typeClassName,String inner, String resourceName) {
		if (HostEnvironment.isAttached() == false) {
			return 0;
		}
		Object obj = Reflection.invokeStatic(PACKAGECONTEXT_LIST_CLASSNAME,
				HostEnvironment.getApplication().getClassLoader(), "getResId",
				new Class[] { String.class,String.class,String.class,String.class }, new Object[] {myPackageName, typeClassName,inner,resourceName });
		// Same conversion as the three-argument lookup; the extra inner name is simply passed
		// along to the host method.
		return obj!=null?Integer.parseInt(obj.toString()):0;
	}

	
	public static void changeResources(Context addonContext, Resources res) {
		// With no package context set, the method does nothing.
		if (HostEnvironment.getPackageContext() == null) {
		} else {
			Reflection.invoke(addonContext, "changeResources", new Class[] { Resources.class },
					new Object[] { res });
		}
	}

	public static String getAddonPackageName(Context addonContext) {
		if (HostEnvironment.getPackageContext() == null) {
		} else {
			Object obj = Reflection.invoke(addonContext, "getAddonPackageName");
			// A non-String result fails the cast with ClassCastException.
			return obj != null ? (String) obj : null;
		}
		return null;
	}
}
