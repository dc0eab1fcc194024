/*
 * Binds ILogin to GoplayLoginAction with the same share, account and cookie-manager modules as
 * GoplayLoginActionModule, swapping only the loginer module for the test one.
 */
package com.privetix.system.api.module;

import com.privetix.system.api.ILogin;
import com.privetix.system.api.impl.GoplayLoginAction;
import com.privetix.system.beans.account.module.GoplayAccountModule;
import com.privetix.system.beans.appshare.module.GoplayShareModule;
import com.privetix.system.beans.cookie.module.GoplayCookieManagerModule;
import com.privetix.system.beans.loginer.module.TestLoginerModule;

import dagger.Module;
import dagger.Provides;

@Module(includes = { TestLoginerModule.class, GoplayShareModule.class, GoplayAccountModule.class, GoplayCookieManagerModule.class })
public class TestLoginActionModule {

	// Unscoped, so each ILogin request gets whatever the GoplayLoginAction binding yields.
	@Provides
	public ILogin provideGoplayAccount(GoplayLoginAction loginAction) {
		return loginAction;
	}

}
