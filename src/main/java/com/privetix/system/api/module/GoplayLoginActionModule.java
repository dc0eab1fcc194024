package com.privetix.system.api.module;

import com.privetix.system.api.ILogin;
import com.privetix.system.api.impl.GoplayLoginAction;
import com.privetix.system.beans.account.module.GoplayAccountModule;
import com.privetix.system.beans.appshare.module.GoplayShareModule;
import com.privetix.system.beans.cookie.module.GoplayCookieManagerModule;
import com.privetix.system.beans.loginer.module.GoplayLoginerModule;

import dagger.Module;
import dagger.Provides;

/**
 * Like PrivetixLoginActionModule and TestLoginActionModule this binds ILogin, so a component can
 * install only one of the three.
 */
@Module(includes = { GoplayLoginerModule.class, GoplayShareModule.class, GoplayAccountModule.class, GoplayCookieManagerModule.class })
public class GoplayLoginActionModule {

	@Provides
	public ILogin provideGoplayAccount(GoplayLoginAction loginAction) {
		return loginAction;
	}

}
