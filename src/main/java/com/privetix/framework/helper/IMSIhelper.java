/*
 * Reads the SIM subscriber ID from TelephonyManager, returning null when the call throws
 * SecurityException for lack of permission.
 */
package com.privetix.framework.helper;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 取IMSI码
 */
public class IMSIhelper {
	public static String getIMSINumber(Context context){
		TelephonyManager telephonyManager =

				(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);


				String IMSI = null;
				try {
					IMSI = telephonyManager.getSubscriberId();
				} catch (SecurityException e) {
					IMSI = null;
				}


		return IMSI;}
}
