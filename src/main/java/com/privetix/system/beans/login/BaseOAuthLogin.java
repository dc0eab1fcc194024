package com.privetix.system.beans.login;

import android.app.Activity;
import android.content.Context;

import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.system.protocol.request.RequestCallback;

import javax.inject.Inject;

/**
 * Third-party login through the web login page, for beans injected with the application context
 * and/or the package context instead of the context of ThirdLoginBase. The page is built with the
 * package context when there is one.
 */
public abstract class BaseOAuthLogin extends ThirdLoginBase {

	@QualifierApplicationContext.applicatonContext
	@Inject
	Context appContext;
	@QualifierPackageContext.packageContext
	@Inject
	Context packageContext;

	@Override
	public void show(Activity activity, String bid, RequestCallback callback) {
		if (context == null) {
			context = packageContext != null ? packageContext : appContext;
		}
		super.show(activity, bid, callback);
	}
}
