package com.privetix.system.beans.login;

import com.privetix.system.beans.dialog.ActivityDialog;

import javax.inject.Inject;

/**
 * QQ login through the web login page.
 */
public class QqLoginBean extends BaseOAuthLogin implements ActivityDialog {
	@Inject public QqLoginBean() {}
	
	@Override
	protected String getLoginUrl() {
		return LOGIN_URL + "qq";
	}
}
