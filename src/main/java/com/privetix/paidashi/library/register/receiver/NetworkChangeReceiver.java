/*
 * Receives connectivity broadcasts for a NetworkMonitor and republishes each change as a
 * NetworkType event on MvcEventBus. The event carries the active network's type name, or an empty
 * string when no network is available.
 */
package com.privetix.paidashi.library.register.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.library.network.NetworkType;

/**
 * 简述：监听网络状态
 */
class NetworkChangeReceiver extends BroadcastReceiver {
    final NetworkMonitor registrar;

    NetworkChangeReceiver(NetworkMonitor registrar){
        this.registrar = registrar;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // 如果相等的话就说明网络状态发生了变化
        if(intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)){
            Log.d("mark", "网络状态已经改变");
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            // Stays empty when there is no active network or it is unavailable, matching the
            // NetworkType rule that an empty name means unavailable.
            String netType = "";
            if(info!=null&&info.isAvailable()) {
                netType = info.getTypeName();
            }
            MvcEventBus.post(new NetworkType(netType));
        }
    }
}
