/*
 * Handles the server reply that carries an upload token. A zero code with a msg object stores
 * msg.token in the Director's flags and as uploadName. If an upload dialog is open, it is
 * dismissed and the upload starts. Any other reply goes to onFailure, which shows a network error
 * toast and dismisses the dialog.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.framework.support.ToastUtil;
import com.privetix.meditor.Director;

import org.json.JSONObject;

class FlagsResponseHandler extends ObjectResponseHandler {
	final EditVideoActivity activity;

	FlagsResponseHandler(EditVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onSuccess(JSONObject result) {
		if (result.optInt("code") != 0) {
			onFailure(null, null, null);
			return;
		}
		JSONObject msg = result.optJSONObject("msg");
		if (msg == null) {
			onFailure(null, null, null);
			return;
		}
		String token = msg.optString("token");
		Director.shareDirector().setFlags(token);
		activity.uploadUrl = Director.shareDirector().getFlags();
		// If the flags read back from the Director equal "123456", the reply counts as a failure
		// and uploadName keeps its old value.
		if ("123456".equals(activity.uploadUrl)) {
			onFailure(null, null, null);
			return;
		}
		activity.uploadName = token;
		if (activity.uploadDialogRef != null) {
			activity.uploadDialogRef.dismiss();
			activity.startUpload();
			// The dialog reference is cleared only after startUpload, so startUpload still sees
			// the old reference.
			activity.uploadDialogRef = null;
		}
	}

	@Override
	protected void onFailure(Throwable throwable, String errorCode,
			String errorMessage) {
		ToastUtil.showSuperToastAlt(activity.packageContext, "网络异常");
		if (activity.uploadDialogRef != null) {
			activity.uploadDialogRef.dismiss();
			activity.uploadDialogRef = null;
		}
	}
}
