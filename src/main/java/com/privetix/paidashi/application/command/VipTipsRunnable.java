/*
 * When run, posts the NEED_TOAST_VIP_TIPS account event; UserInfoCallback schedules it after a
 * delay when the VIP type is 0.
 */
package com.privetix.paidashi.application.command;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.application.event.AccountEvent;

class VipTipsRunnable implements Runnable {

	final UserInfoCallback owner;

	VipTipsRunnable(UserInfoCallback userInfoCallback) {
		owner = userInfoCallback;
	}

	public void run() {
		MvcEventBus.post((Object) new AccountEvent("NEED_TOAST_VIP_TIPS"));
	}
}
