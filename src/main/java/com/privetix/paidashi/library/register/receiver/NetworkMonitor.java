/*
 * Registers a NetworkChangeReceiver for connectivity broadcasts on a Context that is either passed
 * in or injected into the field. register and unregister act on the same receiver instance, so
 * each unregister must follow a matching register.
 */
package com.privetix.paidashi.library.register.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.paidashi.library.register.Registrable;

import javax.inject.Inject;

/**
 * <pre>
 * 说明：此类的主要作用是注册一个系统广播接收，用来监听网络变化，监听到后发送事件通知出去，Context主要是针对动态注册的操作
 *      此类使用了依赖注入，具体见Dagger2使用方式
 * </pre>
 */
public class NetworkMonitor implements Registrable {
    /**
     * Created once per monitor and reused by register and unregister, so unregisterReceiver finds
     * the same registration.
     */
    private BroadcastReceiver receiver = new NetworkChangeReceiver(this); //创建广播

    @QualifierApplicationContext.applicatonContext
    @Inject
    Context context; //广播注册里面需要一个Context

    public NetworkMonitor(Context context) {
        this.context = context;
    }

    /**
     * context stays null until injection fills it, so register must not be called before then.
     */
    public NetworkMonitor() {
        // Context由依赖注入提供
    }



    /**
     * 动态注册网络变化广播
     */
    @Override
    public void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(receiver, filter);
    }

    /**
     * 注销网络变化广播，与register成对调用
     */
    public void unregister() {
        context.unregisterReceiver(receiver);
    }
}
