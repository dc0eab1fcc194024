/*
 * Maps the server's reply onto a GoplayFacebookShareTask, completing or failing it.
 */
package com.privetix.system.beans.task.shareTask.impl;

import org.json.JSONException;
import org.json.JSONObject;

import com.privetix.framework.beans.net.ObjectResponseHandler;

class GoplayFacebookShareCallback extends ObjectResponseHandler{

	final GoplayFacebookShareTask task;

	GoplayFacebookShareCallback(GoplayFacebookShareTask task, int expectResult) {
		super(expectResult);
		this.task = task;
	}
	
	@Override
	protected void onSuccess(JSONObject data) {
		try {
			int state = data.getInt("code");
			// Code 1 completes with the whole body; another code such as 0 fails with error code
			// "0" and an empty message.
			if (state == 1) {
				task.doComplete(data);
			} else {
				task.doFail(null, String.valueOf(state), "");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			task.doFail(e, "", e.toString());
		}
	}

	@Override
	protected void onFailure(Throwable exception, String errorCode, String message) {
		task.doFail(exception, errorCode, message);
	}
	
}
