/*
 * Declares third-party login and logout, chosen by platform code and app key.
 */
package com.privetix.system.api;

import android.app.Activity;

import com.privetix.system.interf.ICancelable;

public interface ILogin3rd {

	public ICancelable login(int platform, String appKey, Activity activity);
	
	public void logout(int platform, String appKey);
}
