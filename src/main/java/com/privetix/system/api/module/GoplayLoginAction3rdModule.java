/*
 * Binds ILogin3rd to GoplayLogin3rdAction and pulls in the Goplay-only loginer and third-party
 * account modules; TestLoginAction3rdModule binds the same type, so a component installs just one.
 */
package com.privetix.system.api.module;

import com.privetix.system.api.ILogin3rd;
import com.privetix.system.api.impl.GoplayLogin3rdAction;
import com.privetix.system.beans.account3rd.module.Account3rdModule;
import com.privetix.system.beans.loginer.module.GoplayLoginerOnly3rdModule;

import dagger.Module;
import dagger.Provides;

@Module(includes = { GoplayLoginerOnly3rdModule.class, Account3rdModule.class })
public class GoplayLoginAction3rdModule {

	@Provides
	public ILogin3rd provideGoplayAccount(GoplayLogin3rdAction loginAction) {
		return loginAction;
	}

}
