/*
 * Base dispatcher that builds addon contexts as FancyContext wrappers around the host context,
 * carrying the addon's package name and resources; createActivity returns null here.
 */
package com.privetix.addonsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

public class FancyDispatcher {
	public Context createPackageContext(Context hostContext,
			String packageName, Resources res) {
		FancyContext fc = new FancyContext(hostContext);
		fc.init(packageName,res);
		return fc;
	}

	public Activity createActivity(Context addonContext, Intent intent,
			Activity containerActivity) {
		return null;
	}
}
