/*
 * Adapts register callbacks to an AccountEventHandler: success passes the JSON object to
 * handleResponse, and failure passes the code and item unchanged to failWithError.
 */
package com.privetix.paidashi.application.command;

import org.json.JSONObject;

class JsonCallbackAdapter extends com.privetix.paidashi.application.register.callback.RegisterCallbackAdapter {
	final AccountEventHandler handler;
	
	JsonCallbackAdapter(AccountEventHandler handler) {
		this.handler=handler;
	}
	
	@Override
	public void onSuccess(JSONObject data) {
        handler.handleResponse(data);
	}

	@Override
    public void onFailure(String code, String item) {
        handler.failWithError(code, item);
    }
}
