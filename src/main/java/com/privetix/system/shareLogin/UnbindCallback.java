/*
 * Handles a JSON response for its SocialBinder owner. Success only reads an integer "code"; a
 * missing or non-integer code is passed to onFailure, which does nothing.
 */
package com.privetix.system.shareLogin;

import com.privetix.framework.beans.net.ObjectResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class UnbindCallback extends ObjectResponseHandler {
	final SocialBinder owner;

	UnbindCallback(SocialBinder ref){ owner = ref;}

	@Override
	protected void onSuccess(JSONObject response) {
		try {
			response.getInt("code");
		} catch (JSONException e) {
			e.printStackTrace();
			onFailure(e,"",e.toString());
		}
	}

	@Override
	protected void onFailure(Throwable error, String code, String remark) {}
}
