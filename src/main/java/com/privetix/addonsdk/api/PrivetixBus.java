/*
 * Static wrapper around a private EventBus that stays inert until init runs; before that,
 * registration and posting do nothing and isRegistered returns false. Events posted by the addon
 * reach local subscribers and then the host through ProxyAPI's init callback, while _postFromHost
 * delivers host events only locally.
 */
package com.privetix.addonsdk.api;

import android.util.Log;

import com.privetix.addonsdk.proxyAPI.ProxyAPI;
import com.privetix.protocols.event.BusEvent;

import de.greenrobot.event.EventBus;

/** 母包和插件交互的event bus方式。 */
public class PrivetixBus {

	private static boolean isInited = false;

	private static EventBus sBus;

	public static void init() {
		if (isInited)
			return;
		// Subscriber exceptions are rethrown to the poster rather than only logged.
		sBus = EventBus.builder().throwSubscriberException(true).build();
		isInited = true;
	}

	public static boolean isRegistered(Object observer) {
		if (!isInited)
			return false;
		return sBus.isRegistered(observer);
	}

	public static void register(Object observer) {
		if (!isInited)
			return;
		sBus.register(observer);
	}

	public static void unRegister(Object observer) {
		if (!isInited)
			return;
		sBus.unregister(observer);
	}

	public static void post(BusEvent e) {
		if (!isInited)
			return;
		sBus.post(e);
		//发送给母包
		if(ProxyAPI.getInitCallback() != null){
			ProxyAPI.getInitCallback().onResult(e);
		}
	}

	public static void _postFromHost(ProxyAPI.Locker locker, BusEvent e) {
		if (!isInited)
			return;
		if(e != null){
			Log.d("PrivetixBus-_postFromHost",e.getClass().getName());
		}
		sBus.post(e);
	}
}
