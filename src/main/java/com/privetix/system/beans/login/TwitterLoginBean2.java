package com.privetix.system.beans.login;

import com.privetix.system.beans.dialog.ActivityDialog;

import javax.inject.Inject;

public class TwitterLoginBean2 extends BaseOAuthLogin implements ActivityDialog {
	@Inject public TwitterLoginBean2() {}
	
	@Override
	protected String getLoginUrl() {
		return LOGIN_URL + "twitter";
	}
}
