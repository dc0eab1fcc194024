package com.privetix.system.beans.register.impl;

import javax.inject.Inject;

/**
 * Android ID registration against the recnow server.
 */
public class GoplayRegisterByAndroidId extends PrivetixRegisterByAndroidId {

	@Inject
	public GoplayRegisterByAndroidId() {
	}

	@Override
	protected String getURL() {
		return "http://www.loginservice.example/recnow/api/register/android_id";
	}
}
