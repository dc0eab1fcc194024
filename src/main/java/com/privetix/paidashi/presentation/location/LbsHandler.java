/*
 * Four methods post a request event, each with a different command. Results come back through
 * onEventMainThread, which keeps the result's token and forwards the text.
 */
package com.privetix.paidashi.presentation.location;

import android.content.Context;
import android.util.Log;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.protocol.paidashi.event.LBSRequestEvent;
import com.privetix.protocol.paidashi.event.LBSResultEvent;

/**
 * Sends location requests over PrivetixBus and passes each LBSResultEvent's data, as a string, to the
 * listener.
 */
public class LbsHandler {

    final String TAG = "LBSHandler";

    private LocationListener listener;

    private Context context;

    /**
     * Token of the latest result; 0 before any result arrives.
     */
    private int token = 0;

    public LbsHandler(Context context) {
        this.context = context;
    }

    public int getToken() {
        return token;
    }

    public void setListener(LocationListener listener) {
        this.listener = listener;
    }

    public void startLocate() {
        Log.i(TAG, "startLocate");
        PrivetixBus.post(new LBSRequestEvent(LBSRequestEvent.START_LOCATE));
    }

    public void stopLocate() {
        Log.i(TAG, "stopLocate");
        PrivetixBus.post(new LBSRequestEvent(LBSRequestEvent.STOP_LOCATE));
    }

    public void buildLocation() {
        Log.i(TAG, "buildUpLBS");
        PrivetixBus.post(new LBSRequestEvent(LBSRequestEvent.BUILD_LOCATION));
    }

    public void destroyLocate() {
        Log.i(TAG, "destoryLBS");
        PrivetixBus.post(new LBSRequestEvent(LBSRequestEvent.DESTROY_LOCATE));
    }

    /**
     * The token is replaced before the listener runs, so getToken returns this result's token
     * during the callback; with no listener the result is only logged.
     */
    public void onEventMainThread(LBSResultEvent meEvent) {
        String result = meEvent.getData().toString();
        token = Integer.valueOf(meEvent.getToken());
        Log.i(TAG, result);

        if (listener != null) {
            listener.onLocated(result);
        }
    }

    public interface LocationListener {
        void onLocated(String result);
    };


}
