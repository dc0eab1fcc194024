/*
 * When run, posts the stored request parameters to the regGive endpoint through the holder's
 * netClient, and hands the reply to a RegisterVipCallback built around this runnable.
 */
package com.privetix.paidashi.application.command;

import com.privetix.framework.beans.net.RequestParams;

class RegGiveRunnable implements Runnable {
	final AccountEventHandler holder;
	final RequestParams request;
	
	RegGiveRunnable(AccountEventHandler holder, RequestParams request) {
		super();
		this.holder = holder;
		this.request=request;
	}
	
	@Override
	public void run() {

       holder.netClient.postWithParams("http://api.videoapp.example/common/api/regGive_action", request, new RegisterVipCallback(this));

	}

}
