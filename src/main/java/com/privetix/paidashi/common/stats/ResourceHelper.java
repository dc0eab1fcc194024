/*
 * Looks up a resource id through AddonTools, passing the app's hostPackage as an extra first
 * argument when it is set.
 */
package com.privetix.paidashi.common.stats;

import com.privetix.addonsdk.api.AddonTools;
import com.privetix.framework.utils.StringUtils;
import com.privetix.paidashi.PaidashiApp;

public class ResourceHelper {
	/**
	 * An empty hostPackage selects the three-argument lookup; both branches pass the same fixed
	 * apk name.
	 */
	public static int getResourceId(String apkName, String resType, String resName) {
		return StringUtils.isEmpty(PaidashiApp.getInstance().hostPackage) ? AddonTools.getResId("<host>.apk", resType, resName) : AddonTools
				.getResId(PaidashiApp.getInstance().hostPackage, "<host>.apk", resType, resName);
	}
}
