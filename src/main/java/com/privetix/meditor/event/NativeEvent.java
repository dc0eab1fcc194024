package com.privetix.meditor.event;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Hands the native engine's messages (513 completed, 514 initialized, 515 seek completed) to the
 * Java side. The engine calls postEventFromNative from its own threads; the message then reaches
 * the listener on the main thread. Only the latest listener set is called.
 */
public class NativeEvent {

	public interface OnMessageListener {
		void onMessage(Message msg);
	}

	private static NativeEvent instance;

	private OnMessageListener listener;
	private final Handler handler;

	private NativeEvent() {
		handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				OnMessageListener l = listener;
				if (l != null) {
					l.onMessage(msg);
				}
			}
		};
	}

	public static synchronized NativeEvent getInstance() {
		if (instance == null) {
			instance = new NativeEvent();
		}
		return instance;
	}

	public void setOnMessageListener(OnMessageListener l) {
		listener = l;
	}

	/**
	 * Called by the native engine.
	 */
	private static void postEventFromNative(int what, int arg1, int arg2, Object obj) {
		Handler h = getInstance().handler;
		h.sendMessage(h.obtainMessage(what, arg1, arg2, obj));
	}
}
