package com.privetix.system.api.module;

import com.privetix.system.api.ILogin;
import com.privetix.system.api.impl.PrivetixLoginAction;
import com.privetix.system.beans.account.module.PrivetixAccountModule;
import com.privetix.system.beans.appshare.module.PrivetixShareModule;
import com.privetix.system.beans.loginer.module.PrivetixLoginerModule;

import dagger.Module;
import dagger.Provides;

/**
 * Binds ILogin to PrivetixLoginAction; installing this module also installs the loginer, share and
 * account modules it includes.
 */
@Module(includes = { PrivetixLoginerModule.class, PrivetixShareModule.class, PrivetixAccountModule.class })
public class PrivetixLoginActionModule {

	@Provides
	public ILogin provideGoplayAccount(PrivetixLoginAction loginAction) {
		return loginAction;
	}

}
