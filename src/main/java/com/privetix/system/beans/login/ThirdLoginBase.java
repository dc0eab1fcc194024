/*
 * Base for logins done in a web page. show hands the application context and callback to
 * BaseRequest.execute, and only when that returns false does it store the activity and bid, ask
 * the subclass for its URL, and open WebLoginActivity as a cancelable page. That page gets the URL
 * as an argument and a LoginBundleCallback bound to this object as listener. Subclasses supply
 * only getLoginUrl.
 */
package com.privetix.system.beans.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.tools.page.PageLauncher;
import com.privetix.system.protocol.request.BaseRequest;
import com.privetix.system.protocol.request.RequestCallback;

import javax.inject.Inject;

public abstract class ThirdLoginBase extends BaseRequest {
	
	/**
	 * Token subclasses append a provider suffix and an optional bid query to this prefix.
	 */
	protected static final String TOKEN_URL = "http://www.recorder.example/rec/api/token/";
	protected static final String LOGIN_URL = "http://www.recorder.example/rec/api/login/third/app/";
	
	/**
	 * Injected application context, used only as the argument to execute.
	 */
	@QualifierApplicationContext.applicatonContext
	@Inject Context context;
	protected Activity activity;
	protected String bid;
	
	@Override
	public void cancel() {
	}
	
	protected abstract String getLoginUrl();
	
	public void show(Activity activity, RequestCallback callback) {
		// Passing a null bid means subclasses add no bid query.
		show(activity, null, callback);
	}
	
	public void show(Activity activity, String bid, RequestCallback callback) {
		if (!execute(context, callback)) {
			// activity and bid must be stored before getLoginUrl runs, because subclasses read bid
			// while building the URL.
			this.activity = activity;
			this.bid = bid;
			LoginBundleCallback listener = new LoginBundleCallback(this);
			String url = getLoginUrl();
			Bundle args = new Bundle();
			// WebLoginActivity.onAttach reads this same "url" key to know what to load.
			args.putString("url", url);
			boolean cancelable = true;
			PageLauncher.builder(activity).setPageClass(WebLoginActivity.class).setListener(listener).setArgs(args).setCancelable(cancelable).build().provide();
		}
	}

	@Override
	protected void doCancel() {
	}
}
