/*
 * Broadcast receiver that ConnectivityMonitor registers for connectivity changes. On each
 * broadcast it classifies the current network and forwards the resulting code to the monitor's
 * listener.
 */
package com.privetix.framework.beans.net.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.privetix.framework.support.NetworkUtil;

/**
 *
 * 处理网络状态改变的广播
 *
 */
class ConnectivityReceiver extends BroadcastReceiver {
    final ConnectivityMonitor monitor;
    ConnectivityReceiver(ConnectivityMonitor monitor){
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            // 0: 已连接, 3: 无网络, 1: WiFi, 2: 移动网络
            int p = 0;
            // The checks run in order, so an unavailable network reports 3 before any type test;
            // an available network that is neither WiFi nor mobile keeps 0.
            if(!NetworkUtil.isNetworkAvailable(context)){
                p = 3;
            }else if(NetworkUtil.isWifi(context)){
                p = 1;
            }else if(NetworkUtil.isMobile(context)){
                p = 2;
            }
            // The listener is read at delivery time, so a broadcast that arrives after the
            // listener is cleared is dropped.
            if(monitor.listener != null)monitor.listener.onNetworkChange(p);
        }
    }
}
