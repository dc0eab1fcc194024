/*
 * Adapts register callbacks to an AccountEventHandler: success calls handleResponse with no
 * arguments and drops the JSON, and failure passes the code and item to failWithError.
 */
package com.privetix.paidashi.application.command;

import org.json.JSONObject;

class EmptyCallbackAdapter extends com.privetix.paidashi.application.register.callback.RegisterCallbackAdapter {
	final AccountEventHandler handler;
	
	EmptyCallbackAdapter(AccountEventHandler handler) {
		this.handler=handler;
	}
	
	@Override
	public void onSuccess(JSONObject data) {
        handler.handleResponse();
	}

	@Override
    public void onFailure(String code, String item) {
        handler.failWithError(code, item);
    }
}
