/*
 * Runs on the UI thread after RootSocketListener posts it, and submits an AuthorizeRunnable,
 * wrapped in a RunnerRequest, to MvcEventBus with ThreadMode.asyncThread and a null second
 * argument.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.mvc.core.ThreadMode;
import com.privetix.framework.mvc.request.RunnerRequest;

class AuthorizeRequestRunnable implements Runnable {
	final RootSocketListener listener;

	AuthorizeRequestRunnable(RootSocketListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		MvcEventBus.execute(new RunnerRequest(new AuthorizeRunnable(this)), null, ThreadMode.asyncThread);
	}
}
