/*
 * Registers a broadcast receiver on the injected application context for connectivity-change
 * broadcasts and, on each one, posts a NetStateEvent carrying the active network's type name
 * through Bus. The context field must be set by injection before listenNetState is called, because
 * registration goes through it.
 */
package com.privetix.paidashi.library.bean.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.mvc.Bus;
import com.privetix.paidashi.library.bean.INetStateBean;
import com.privetix.paidashi.library.event.NetStateEvent;

import javax.inject.Inject;

public class NetStateBeanImpl implements INetStateBean{

    /**
     * Filled by the generated members injector; listenNetState relies on it being set first.
     */
    @QualifierApplicationContext.applicatonContext
    @Inject Context context;

    public NetStateBeanImpl() {
    }

    @Override
    public void listenNetState() {
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(mReceiver, mFilter);
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                Log.d("mark", "网络状态已经改变");
                ConnectivityManager connectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                // An empty string is posted when there is no active network or it is unavailable,
                // so an empty type marks no usable connection.
                String netType = "";
                if (info != null && info.isAvailable()) {
                    netType = info.getTypeName();
                }
                // Posted for every connectivity broadcast, even when the type name is unchanged.
                Bus.post(new NetStateEvent(netType));
            }
        }
    };

}
