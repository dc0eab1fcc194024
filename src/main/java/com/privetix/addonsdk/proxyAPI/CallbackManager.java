/*
 * Process-wide static registry that lets a DispatchListenerHelper be referred to by a long id,
 * then looked up with getCallback or taken out with removeCallback.
 */
package com.privetix.addonsdk.proxyAPI;

import com.privetix.addonsdk.DispatchListenerHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class CallbackManager {

	public static final String KEY_CALLBACK_ID = "callback_id";
	private static AtomicLong callbackId = new AtomicLong(0);
	/**
	 * Each put, get and remove on the synchronized map is atomic, so threads can register and
	 * resolve callbacks concurrently.
	 */
	private static Map<Long, DispatchListenerHelper> callbackMap = Collections
			.synchronizedMap(new HashMap<Long, DispatchListenerHelper>());

	public static long addCallback(DispatchListenerHelper callback) {
		long id = 0;
		// A null callback is not stored and returns 0. Ids come from incrementAndGet starting at
		// 0, so entries get 1, 2, 3 and so on, and 0 never names one.
		if (callback == null) {
			return id;
		} 
		id = callbackId.incrementAndGet();
		callbackMap.put(id, callback);
		return id;
	}

	/**
	 * Returns null for an unknown or already removed id.
	 */
	public static DispatchListenerHelper removeCallback(long id) {
		return callbackMap.remove(id);
	}

	public static DispatchListenerHelper getCallback(long id) {
		return callbackMap.get(id);
	}

}
