/*
 * Turns system connectivity broadcasts into a numeric status passed to one callback. listen stores
 * the callback and registers the receiver on the injected application context, and unlistener
 * removes it. The receiver asks NetworkUtil for the current network each time a broadcast arrives.
 */
package com.privetix.framework.beans.net.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.privetix.framework.beans.net.INetStateChange;
import com.privetix.framework.beans.net.INetStateListener;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.support.NetworkUtil;

import javax.inject.Inject;

public class NetStateListenerImpl implements INetStateListener {

    @Inject @QualifierApplicationContext.applicatonContext Context context;
    private INetStateChange netStateChange;

    @Inject
    public NetStateListenerImpl(){

    }

    @Override
    public void listen(INetStateChange netStateChange) {
        // The callback is stored even when null, which is why onReceive checks it again before
        // use; a null callback also skips registration.
        this.netStateChange = netStateChange;
        if(netStateChange != null){
            IntentFilter mFilter = new IntentFilter();
            mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION); //网络状态变化的filter
            this.context.registerReceiver(mReceiver, mFilter);
        }
    }

    @Override
    public void unlistener() {
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered, so call this only after listen with a non-null callback.
        this.context.unregisterReceiver(mReceiver);
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //android.net.conn.CONNECTIVITY_CHANGE

            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // Availability is checked before the network type, and the value stays 0 when a
                // network is available but is neither wifi nor mobile.
                int status = 0;

                // 3: no connection, 1: wifi, 2: mobile network
                if(!NetworkUtil.isNetworkAvailable(context)){
                    status = 3;
                }else if(NetworkUtil.isWifi(context)) {
                    status = 1;
                }else if(NetworkUtil.isMobile(context)){
                    status = 2;
                }

                if(netStateChange != null){
                    netStateChange.onChange(status);
                }

            }
        }
    };
}
