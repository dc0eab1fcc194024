/*
 * Dagger members injector for RootEventHandler: it holds a Context provider and a RootToolManager
 * provider and copies one value from each into the handler's fields.
 */
package com.privetix.paidashi.application.command;

import com.privetix.paidashi.application.register.callback.RegisterCallbackAdapter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a registration reply into account actions on AccountEventHandler and tags reports with 1.
 */
class RegisterLoginCallback extends RegisterCallbackAdapter {

	final AccountEventHandler owner;

	RegisterLoginCallback(AccountEventHandler accountEventHandler) {
		owner = accountEventHandler;
	}

	public void onSuccess(JSONObject jsonobject) {
		// Both keys are required. If either is missing, getString throws, nothing is saved, and
		// onFailure gets an empty code plus the reply's "msg" field, or an empty string when that
		// field is absent.
		try {
			owner.saveRegisteredAccount(jsonobject.getString("bid"),
					jsonobject.getString("email"));
			owner.restartLogin(1);
		} catch (JSONException exception) {
			exception.printStackTrace();
			onFailure("", jsonobject.optString("msg"));
		}
	}

	public void onFailure(String s, String s1) {
		owner.reportError(s, s1, 1);
	}
}
