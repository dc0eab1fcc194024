/*
 * Relays a sync request's outcome to AccountEventHandler: a JSON reply calls onLoginSuccess(2),
 * and an error passes its two strings to onLoginFailed with 2, the tag for this source.
 */
package com.privetix.paidashi.application.command;

import com.privetix.paidashi.application.service.message.MessageListener;

import org.json.JSONObject;

class AccountSyncCallback implements MessageListener {

	final AccountEventHandler owner;

	AccountSyncCallback(AccountEventHandler accountEventHandler) {
		owner = accountEventHandler;
	}

	public void onJsonMessage(JSONObject jsonobject) {
		owner.onLoginSuccess(2);
	}

	public void onMessage(String s, String s1) {
		owner.onLoginFailed(s, s1, 2);
	}
}
