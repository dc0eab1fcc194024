package com.privetix.framework.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state of the device, from ConnectivityManager.
 */
public class NetworkUtil {

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /** The active network is Wi-Fi. */
    public static boolean isWifi(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** The active network is a mobile (cellular) one. */
    public static boolean isMobile(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isWifiConnected(Context context) {
        return isWifi(context) && isNetworkAvailable(context);
    }

    public static boolean isMobileConnected(Context context) {
        return isMobile(context) && isNetworkAvailable(context);
    }
}
