package com.privetix.aprsdk;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.privetix.aprsdk.bean.HdrData;

/**
 * Stand-in for the maker's analytics SDK (ApMobileSDK), which is not available. It keeps the
 * calls the app makes working: the device header and user id are built for real, but page views,
 * clicks and ad clicks are only logged and sent nowhere.
 */
public class ApMobileSDK {

    private static final String TAG = "ApMobileSDK";

    private static ApMobileSDK sInstance;

    private Context context;

    private ApSdkCallback callback;

    private final String guid = StringUtil.uuid();

    private ApMobileSDK() {
    }

    public static synchronized ApMobileSDK newInstance() {
        if (sInstance == null) {
            sInstance = new ApMobileSDK();
        }
        return sInstance;
    }

    public static ApMobileSDK getInstance() {
        return newInstance();
    }

    public void init(Context context, ApSdkCallback callback) {
        this.context = context == null ? null : context.getApplicationContext();
        this.callback = callback;
    }

    public void beginLogPageView(String page, String extra) {
        Log.d(TAG, "beginLogPageView " + page);
    }

    public void endLogPageView(String page, String extra) {
        Log.d(TAG, "endLogPageView " + page);
    }

    public void clickEvent(String eventId) {
        Log.d(TAG, "clickEvent " + eventId);
    }

    public void advclickEvent(String eventId, String json) {
        Log.d(TAG, "advclickEvent " + eventId + " " + json);
    }

    public void quit() {
        Log.d(TAG, "quit");
    }

    public String getGuid() {
        return guid;
    }

    public HdrData getHdr() {
        HdrData hdr = new HdrData();
        hdr.ostype = "android";
        hdr.osver = Build.VERSION.RELEASE;
        hdr.vendor = Build.MANUFACTURER + " " + Build.MODEL;
        if (context != null) {
            hdr.appkey = context.getPackageName();
        }
        if (callback != null) {
            hdr.loaderver = callback.getRecNowLoaderVer();
            hdr.addonver = callback.getRecNowAddonVer();
            hdr.appver = callback.getAppVersoin();
        }
        return hdr;
    }
}
