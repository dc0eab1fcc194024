/*
 * Maps the server's reply onto a TestFacebookShareTask; transport failures get a randomly chosen
 * outcome.
 */
package com.privetix.system.beans.task.shareTask.impl;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.privetix.framework.beans.net.ObjectResponseHandler;

class TestFacebookShareCallback extends ObjectResponseHandler{

	final TestFacebookShareTask task;

	TestFacebookShareCallback(TestFacebookShareTask task, int expectResult) {
		super(expectResult);
		this.task = task;
	}
	
	@Override
	protected void onSuccess(JSONObject data) {
		try {
			int state = data.getInt("code");
			// Code 1 completes with the body; any other fails with that code as its error code,
			// and a missing or non-integer code fails with the JSONException.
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

	// On failure, randomly reports a success, a "-4" error or the real failure.
	@Override
	protected void onFailure(Throwable exception, String errorCode, String message) {
		double random = Math.random();
		// Math.random is in [0, 1): 0.3 and above, 70% of calls, completes with {"code":"1"}; 0.16
		// up to 0.3, 14%, fails with "-4"; below 0.16, 16%, passes the real failure on.
		if(random >= 0.3) {
			HashMap<String, String> m = new HashMap<String, String>();
			m.put("code", "1");
			JSONObject json = new JSONObject(m);
			task.doComplete(json);
		} else if(random >= 0.16) task.doFail(null, "-4", null);
		else task.doFail(exception, errorCode, message);
	}
	
}
