/*
 * Handles the response to UserInfoLoader's request by reading its code. On 0 it passes the
 * client's cookies and the data object to the owner's onSuccess. Any other code, a JSON parsing
 * error or a transport failure goes to the owner's onFailure instead.
 */
package com.privetix.system.beans.login;

import com.privetix.framework.beans.net.ObjectResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoCallback extends ObjectResponseHandler {
	
	final UserInfoLoader owner;
	
	UserInfoCallback(UserInfoLoader owner) {
		this.owner = owner;
	}

	@Override
	protected void onSuccess(JSONObject response) {
		try { 
			// A missing or non-integer code throws JSONException and lands in the catch below.
			int code = response.getInt("code");

			if (code == 0) {
				JSONObject data = response.getJSONObject("data");
				owner.onSuccess(owner.netService.getCookies(), data);
			} else {
				// No throwable is given here; for example code 3 reports subject "3" with empty
				// content.
				owner.onFailure(null, String.valueOf(code), "");
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			owner.onFailure(e, "", e.toString());
		}
	}

	@Override
	protected void onFailure(Throwable error, String subject, String content) {
		// Transport failures are forwarded unchanged.
		owner.onFailure(error, subject, content);
	}
}
