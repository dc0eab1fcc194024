package com.privetix.framework.beans.net.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.privetix.framework.beans.net.ProgressListener;
import com.privetix.framework.beans.net.RequestStateListener;
import com.privetix.framework.core.QualifierApplicationContext;

import javax.inject.Inject;

/**
 *
 * 网络连接的状态监听器
 *
 */
public class ConnectivityMonitor implements RequestStateListener{
    @QualifierApplicationContext.applicatonContext
    @Inject Context context;
    /**
     * Read by ConnectivityReceiver on every broadcast; null means events are ignored.
     */
    ProgressListener listener;

    private BroadcastReceiver receiver;
    private boolean registered;
    @Inject
    public ConnectivityMonitor() {
        receiver = new ConnectivityReceiver(this);
    }

    @Override
    public void setNetworkListener(ProgressListener listener) {
        this.listener = listener;
        // context must already be injected here. A non-null listener registers the receiver
        // once, and passing null unregisters it.
        if(listener != null && !registered){
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(receiver, filter);
            registered = true;
        } else if(listener == null && registered){
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    @Override
    public void unregister() {
        // The receiver must have been registered by setNetworkListener first, or Android throws
        // IllegalArgumentException.
        context.unregisterReceiver(receiver);
        registered = false;
    }
}
