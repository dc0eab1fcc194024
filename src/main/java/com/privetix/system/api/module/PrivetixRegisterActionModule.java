package com.privetix.system.api.module;

import com.privetix.system.api.IRegister;
import com.privetix.system.api.impl.PrivetixRegisterAction;
import com.privetix.system.beans.account.module.PrivetixAccountModule;
import com.privetix.system.beans.appshare.module.PrivetixShareModule;
import com.privetix.system.beans.cookie.module.PrivetixCookieManagerModule;
import com.privetix.system.beans.register.module.PrivetixRegisterModule;

import dagger.Module;
import dagger.Provides;

/**
 * Binds IRegister to PrivetixRegisterAction; installing this module also installs the four included
 * modules, cookie manager among them.
 */
@Module(includes = { PrivetixRegisterModule.class, PrivetixShareModule.class, PrivetixAccountModule.class, PrivetixCookieManagerModule.class })
public class PrivetixRegisterActionModule {

	@Provides
	public IRegister provideGoplayAccount(PrivetixRegisterAction loginAction) {
		return loginAction;
	}

}
