/*
 * Reads the subscriber ID from the system TelephonyManager. The platform requires phone-state
 * permission for this call and may return null when the value is unavailable.
 */
package com.privetix.framework.support;

import android.content.Context;
import android.telephony.TelephonyManager;

public class TelephonyUtils {

    public static String getImsi(Context context) {
        TelephonyManager tm = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        return tm.getSubscriberId();
    }
}
