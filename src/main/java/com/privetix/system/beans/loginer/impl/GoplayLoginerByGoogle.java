package com.privetix.system.beans.loginer.impl;

import com.privetix.system.beans.loginer.ILoginerBy3rd;

import javax.inject.Inject;

public class GoplayLoginerByGoogle extends AbsGoplayLoginerBy3rd implements ILoginerBy3rd {

	@Inject
	public GoplayLoginerByGoogle() {
		super();
	}

	@Override
	protected String getURL() {
		return "http://www.loginservice.example/recnow/api/login/third/app/google";
	}

}
