/*
 * Supplies AbsGoplayLoginerBy3rd with its request address, built from the inherited uid field on
 * each getURL call.
 */
package com.privetix.system.beans.loginer.impl;

import android.text.TextUtils;

import com.privetix.system.beans.loginer.ILoginerOnly3rd;

import javax.inject.Inject;

public class GoplayLoginerOnlyTwitter extends AbsGoplayLoginerBy3rd implements ILoginerOnly3rd 
{
	@Inject
	public GoplayLoginerOnlyTwitter() { super(); }

	@Override
	protected String getURL() {
		// TextUtils.isEmpty treats null and "" alike; a uid of 99 gives the endpoint followed by
		// ?bid=99.
		if (TextUtils.isEmpty(uid)) {
			return "http://www.loginservice.example/recnow/api/token/twitter";
		} else {
			return "http://www.loginservice.example/recnow/api/token/twitter" + "?bid=" + uid;
		}
	}

}
