/*
 * Handles a publish response. Success logs the whole JSON body at error level under the tag
 * "response", and failure is ignored entirely.
 */
package com.privetix.paidashi.presentation.activity;

import android.util.Log;

import com.privetix.framework.beans.net.ObjectResponseHandler;

import org.json.JSONObject;

class PublishResponseCallback extends ObjectResponseHandler {
	final PublishActivityV3 activity;

	PublishResponseCallback(PublishActivityV3 activity) {
		this.activity = activity;
	}

	@Override
	protected void onSuccess(JSONObject response) {
		Log.e("response", "response = " + response.toString());
	}

	@Override
	protected void onFailure(Throwable error, String code, String message) {
	}
}
