/*
 * Handles the server reply to a password change. A JSON code of 0 counts as success: it shows a
 * toast, turns on auto login, stores the new password in the activity's user info and closes the
 * activity. Any other code shows the server's msg text, and a transport failure shows the error
 * response instead.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.framework.support.ToastUtil;

import org.json.JSONObject;

class ChangePasswordCallback extends ObjectResponseHandler {

	final ChangePasswordActivity activity;

	final String password;

	ChangePasswordCallback(final ChangePasswordActivity context, final String password) {
		this.activity = context;
		this.password = password;
	}

	@Override
	protected void onSuccess(final JSONObject response) {
		// optInt gives 0 when code is missing or not a number, so a reply without a code field is
		// handled as success.
		final int code = response.optInt("code");
		if (code == 0) {
			// success
			ToastUtil.showSuperToast(activity, "\u5bc6\u7801\u4fee\u6539\u6210\u529f");
			activity.userInfo.setAutoLogin(true);
			activity.userInfo.setPassword(password);
			activity.userInfo.save("password", password);
			activity.finish();
		} else {
			// optString gives an empty string when msg is absent, so the toast can be blank rather
			// than fail.
			String msg = response.optString("msg");
			ToastUtil.showSuperToastAlt(activity, msg + "");
		}
	}

	@Override
	protected void onFailure(final Throwable e, final String rawJsonData, final String errorResponse) {
		ToastUtil.showSuperToastAlt(activity, errorResponse);
	}
}
