package com.privetix.paidashi.application.command;

import com.privetix.paidashi.application.service.message.MessageListener;

import org.json.JSONObject;

/**
 * Listener for the login request. Both outcomes are reported with tag 1, except failures when
 * checkExpiry is set.
 */
class AccountLoginCallback implements MessageListener {

	final AccountEventHandler owner;

	final boolean checkExpiry;

	AccountLoginCallback(AccountEventHandler accountEventHandler, boolean flag) {
		owner = accountEventHandler;
		checkExpiry = flag;
	}

	public void onJsonMessage(JSONObject jsonobject) {
		owner.onLoginSuccess(1);
	}

	public void onMessage(String s, String s1) {
		// With checkExpiry set, a failure is never passed to onLoginFailed. It only triggers
		// logout() under the time test below, and otherwise nothing is reported.
		if (checkExpiry) {
			// 259200000 ms = 3 days: a renewal that fails more than 3 days after the last login
			// logs out; a more recent login stays (a start without network keeps it)
			if (owner.userData.getLastLoginTime() + 259200000L < System.currentTimeMillis())
				owner.logout();
		} else {
			owner.onLoginFailed(s, s1, 1);
		}
	}
}
