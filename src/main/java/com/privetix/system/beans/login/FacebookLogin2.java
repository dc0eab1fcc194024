/*
 * Login dialog that takes its whole flow from BaseOAuthLogin and only supplies the endpoint URL it
 * returns.
 */
package com.privetix.system.beans.login;

import com.privetix.system.beans.dialog.ActivityDialog;

import javax.inject.Inject;

public class FacebookLogin2 extends BaseOAuthLogin implements ActivityDialog {
	@Inject public FacebookLogin2() {}
	
	@Override
	protected String getLoginUrl() {
		// The address is fixed; unlike the token logins, no bid query is appended here.
		String url = "http://www.recorder.example/rec/api/login/third/app/facebook";
		return url;
	}
}
