/*
 * Login dialog that gets its whole flow from BaseOAuthLogin and supplies only a fixed endpoint
 * URL.
 */
package com.privetix.system.beans.login;

import com.privetix.system.beans.dialog.ActivityDialog;

import javax.inject.Inject;

public class GoogleLogin3 extends BaseOAuthLogin implements ActivityDialog {
	@Inject public GoogleLogin3() {
	}
	
	@Override
	protected String getLoginUrl() {
		String url = "http://www.recorder.example/rec/api/login/third/app/google";
		return url;
	}
}
