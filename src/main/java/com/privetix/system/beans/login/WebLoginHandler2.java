/*
 * Runs on the page's Looper thread and turns bridge messages into a result. Message 1 sets
 * resultCode 1 and message 2 sets resultCode 2, and both dismiss the page. Other values, and any
 * message after the page is destroyed, are ignored.
 */
package com.privetix.system.beans.login;

import android.os.Handler;
import android.os.Message;

class WebLoginHandler2 extends Handler {

	final WebLoginActivity owner;
	
	WebLoginHandler2(WebLoginActivity owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages may still be queued after teardown, so destroyed is checked before dismiss.
		if (!owner.destroyed) {
			if (msg.what == 1) {
				owner.resultCode = 1;
				owner.dismiss();
			} else if (msg.what == 2) {
				owner.resultCode = 2;
				owner.dismiss();
			}
		}
	}
}
