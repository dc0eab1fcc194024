/*
 * Forwards location commands over PrivetixBus and relays the replies. Each request method posts an
 * LBSRequestEvent carrying one command constant and returns at once. Results come back through
 * onEventMainThread, which stores the reply token as a numeric status and hands the reply text to
 * the registered callback, if any.
 */
package com.privetix.paidashi.presentation.lbs;

import android.content.Context;
import android.util.Log;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.protocol.paidashi.event.LBSRequestEvent;
import com.privetix.protocol.paidashi.event.LBSResultEvent;

public class LBSHandler {

    final String TAG = "LBSHandler";

    public interface IAMapLocationCallback {
        void onLocationStatusChanged(String msg);
    }

    private Context mContext;

    private IAMapLocationCallback mIAMapLocationCallback;

    /**
     * Last status code taken from a result token; it stays 0 until the first result is handled.
     */
    private int mStatusLBS = 0;

    public LBSHandler(Context context) {
        mContext = context;
    }

    public int getStatusLBS() {
        return mStatusLBS;
    }

    public void setIAMapLocationCallback(IAMapLocationCallback iAMapLocationCallback) {
        mIAMapLocationCallback = iAMapLocationCallback;
    }

    /**
     * These calls only post request events on PrivetixBus; results come back through
     * onEventMainThread.
     */
    public void startLocate() {
        Log.i(TAG, "startLocate");

        PrivetixBus.post(new LBSRequestEvent(LBSRequestEvent.START_LOCATE));
    }

    public void stopLocate() {
        Log.i(TAG, "stopLocate");

        PrivetixBus.post(new LBSRequestEvent(LBSRequestEvent.STOP_LOCATE));
    }

    public void buildUpLBS() {
        Log.i(TAG, "buildUpLBS");

        PrivetixBus.post(new LBSRequestEvent(LBSRequestEvent.BUILD_LOCATION));
    }

    public void destroyLBS() {
        Log.i(TAG, "destoryLBS");

        PrivetixBus.post(new LBSRequestEvent(LBSRequestEvent.DESTROY_LOCATE));
    }

    public void onEventMainThread(LBSResultEvent lbsResultEvent) {
        String msg = lbsResultEvent.getData().toString();
        String code = lbsResultEvent.getToken();

        // The status is stored before the callback runs, so the callback can read the new value
        // through getStatusLBS(). A token that is not a decimal integer throws
        // NumberFormatException here, skipping the log and the callback.
        mStatusLBS = Integer.valueOf(code).intValue();

        Log.i(TAG, msg);

        // The callback is optional; without one, a result is only stored and logged.
        if(null != mIAMapLocationCallback) {
            mIAMapLocationCallback.onLocationStatusChanged(msg);
        }
    }
}
