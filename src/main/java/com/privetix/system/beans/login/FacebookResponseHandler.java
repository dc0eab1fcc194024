/*
 * Turns a JSON login response into calls on a SignedLogin. A "code" of 1 counts as success and
 * forwards the netService cookies together with the body. Any other code is reported to onFailure
 * as its string form.
 */
package com.privetix.system.beans.login;

import com.privetix.framework.beans.net.ObjectResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class FacebookResponseHandler extends ObjectResponseHandler{

	final SignedLogin handleError;
	
	FacebookResponseHandler(SignedLogin Handler, int successFlag) {
		super(successFlag);
		handleError = Handler;
	}

	@Override
	protected void onSuccess(JSONObject response) {
		try {
			int code = response.getInt("code");
			if (code != 1) {
				handleError.onFailure(null, String.valueOf(code), "");
			} else {
				handleError.onSuccess(handleError.netService.getCookies(), response);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// A missing or non-integer code is sent through this class's own onFailure, so the
			// SignedLogin gets it like any other failure, with the exception text as the message.
			onFailure(e, "", e.toString());
		}
	}

	@Override
	protected void onFailure(Throwable error, String code, String message) {
		handleError.onFailure(error, code, message);
	}

}
