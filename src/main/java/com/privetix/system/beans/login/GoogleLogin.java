/*
 * Google variant of BaseOAuthLogin that differs only in the fixed token endpoint returned by
 * getLoginUrl.
 */
package com.privetix.system.beans.login;

import com.privetix.system.beans.dialog.ActivityTitledDialog;

import javax.inject.Inject;

public class GoogleLogin extends BaseOAuthLogin implements ActivityTitledDialog{

	@Inject
	public GoogleLogin() {
		
	}

	@Override
	protected String getLoginUrl() {
		return "http://www.recorder.example/record/api/token/google";
	}
	
}
