package com.privetix.system.beans.loginer.impl;

import javax.inject.Inject;

/**
 * Android ID login against the recnow server.
 */
public class GoplayLoginerByAndroidId extends PrivetixLoginerByAndroidId {

	@Inject
	public GoplayLoginerByAndroidId() {
	}

	@Override
	protected String getURL() {
		return "http://www.loginservice.example/recnow/api/login/android_id";
	}
}
