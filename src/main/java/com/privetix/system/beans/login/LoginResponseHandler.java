/*
 * Turns a JSON response into calls on an AccountLoginTask. A "code" of 1 is a success and passes
 * the task's httpClient cookies with the body. Any other code becomes a failure carrying that code
 * as text.
 */
package com.privetix.system.beans.login;

import com.privetix.framework.beans.net.ObjectResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseHandler extends ObjectResponseHandler{

	final AccountLoginTask handleResponse;
	
	LoginResponseHandler(AccountLoginTask task, int successFlag) {
		super(successFlag);
		handleResponse = task;
	}

	@Override
	protected void onSuccess(JSONObject response) {
		try {
			int code = response.getInt("code");
			if (code != 1) {
				handleResponse.onFailure(null, String.valueOf(code), "");
			} else {
				handleResponse.onSuccess(handleResponse.httpClient.getCookies(), response);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// A missing or non-integer code goes through this class's onFailure, so the task sees
			// it as a failure with the exception text as the message.
			onFailure(e, "", e.toString());
		}
	}

	@Override
	protected void onFailure(Throwable error, String code, String message) {
		handleResponse.onFailure(error, code, message);
	}

}
