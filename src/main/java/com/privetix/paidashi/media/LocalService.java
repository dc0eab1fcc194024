package com.privetix.paidashi.media;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

/**
 * This service can only be started, not bound. It does no work of its own beyond logging.
 */
public class LocalService extends Service {

    private static final String TAG = "LocalService";

    @Override
    public void onCreate() {
    }
    @Override
    public int onStartCommand(Intent intent,int flags,int startId){
        Log.d(TAG,"LocalService started.");
        // After the process is killed, the system recreates a sticky service and may call this
        // again with a null intent.
        return Service.START_STICKY;
    }


    @Override
    public void onDestroy(){
        Log.d(TAG,"LocalService stoped.");
        super.onDestroy();
    }


    @Override
    public IBinder onBind(Intent intent){
        // Returning null refuses every bind request.
        return null;
    }

}
