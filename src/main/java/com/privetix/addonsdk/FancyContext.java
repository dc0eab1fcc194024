/*
 * Context wrapper that reports a caller-supplied package name and Resources in place of the base
 * context's; init must run first, or both getters return null.
 */
package com.privetix.addonsdk;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

public class FancyContext extends ContextWrapper {
	private String mPackageName;
	private Resources mResources=null;

	public FancyContext(Context base) {
		super(base);
	}

	public void init(String packageName,Resources res) {
		mPackageName = packageName;
		mResources=res;
	}

	public String getPackageName() {
		return mPackageName;
	}
	
	public Resources getResources(){
		return mResources;
	}
}
