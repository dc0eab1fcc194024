/*
 * Routes native event messages by their what code to EditorManager's notify methods, always
 * through getInstance(). Code 513 reports completion with error 0, 514 reports init with arg1, 515
 * reports seek completion with arg1, and every other code is ignored.
 */
package com.privetix.meditor;

import android.os.Message;

import com.privetix.meditor.event.NativeEvent;

class NativeMessageHandler implements NativeEvent.OnMessageListener {
	final EditorManager manager;

	NativeMessageHandler(EditorManager m) {
		manager = m;
	}

	@Override
	public void onMessage(Message msg) {
		switch (msg.what) {
		case 513:
			EditorManager.getInstance().notifyCompleted(0);
			break;
		case 514:
			EditorManager.getInstance().notifyInit(msg.arg1);
			break;
		case 515:
			EditorManager.getInstance().notifySeekCompleted(msg.arg1);
			break;
		default:
			break;
		}
	}
}
