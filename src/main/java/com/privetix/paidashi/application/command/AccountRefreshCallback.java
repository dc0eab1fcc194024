/*
 * Relays the outcome of an account refresh request to AccountEventHandler and tags both success
 * and failure with 3. AccountLoginCallback uses 1 and AccountSyncCallback uses 2 for the same two
 * handlers.
 */
package com.privetix.paidashi.application.command;

import com.privetix.paidashi.application.service.message.MessageListener;

import org.json.JSONObject;

class AccountRefreshCallback implements MessageListener {

	final AccountEventHandler owner;

	AccountRefreshCallback(AccountEventHandler accountEventHandler) {
		owner = accountEventHandler;
	}

	public void onJsonMessage(JSONObject jsonobject) {
		owner.onLoginSuccess(3);
	}

	public void onMessage(String s, String s1) {
		owner.onLoginFailed(s, s1, 3);
	}
}
