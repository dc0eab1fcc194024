package com.privetix.system.beans.loginer.impl;

import javax.inject.Inject;

/**
 * Account and password login against the recnow server.
 */
public class GoplayLoginer extends PrivetixLoginer {

	@Inject
	public GoplayLoginer() {
	}

	@Override
	protected String getURL() {
		return "http://www.loginservice.example/recnow/api/login/account";
	}
}
