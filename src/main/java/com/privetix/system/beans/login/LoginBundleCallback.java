/*
 * Turns a result Bundle into calls on the ThirdLoginBase's callback. The callback is read when
 * each result arrives, not when this object is built. Each branch checks it for null, so a result
 * with no callback set is dropped.
 */
package com.privetix.system.beans.login;

import android.os.Bundle;

import com.privetix.framework.tools.state.StateSaver;

import org.json.JSONException;
import org.json.JSONObject;

class LoginBundleCallback implements StateSaver {
	final ThirdLoginBase loginBase;

	LoginBundleCallback(ThirdLoginBase base) {
		loginBase = base;
	}

	// "code": 0 = cancelled, 1 = succeeded with "jsonString", 2 = failed
	@Override
	public void onResult(Bundle state) {
		// Bundle.getInt returns 0 when the key is missing, so a Bundle without "code" is handled
		// as a cancel. Codes other than 0, 1 and 2 are ignored.
		int logState = state.getInt("code");
		if (logState == 0) {
			if (loginBase.callback != null) {
				loginBase.callback.onCancel();
			}
		} else if (logState == 1) {
			if (loginBase.callback != null) {
				String jsonStr = state.getString("jsonString");
				JSONObject json;
				try {
					// If jsonString is not valid JSON, the constructor throws and the success is
					// reported through onError instead.
					json = new JSONObject(jsonStr);
					loginBase.callback.onSuccess(null, json);
				} catch (JSONException e) {
					e.printStackTrace();
					loginBase.callback.onError(e, "", "Failed");
				}
			}
		} else if (logState == 2) {
			if (loginBase.callback != null) {
				loginBase.callback.onError(null, "", "Failed");
			}
		}
	}
}
