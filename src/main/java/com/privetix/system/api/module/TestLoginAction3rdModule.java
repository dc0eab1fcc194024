/*
 * Binds ILogin3rd to GoplayLogin3rdAction like GoplayLoginAction3rdModule, but with the test
 * loginer module in place of the Goplay one; installing both would bind ILogin3rd twice.
 */
package com.privetix.system.api.module;

import com.privetix.system.api.ILogin3rd;
import com.privetix.system.api.impl.GoplayLogin3rdAction;
import com.privetix.system.beans.account3rd.module.Account3rdModule;
import com.privetix.system.beans.loginer.module.TestLoginerOnly3rdModule;

import dagger.Module;
import dagger.Provides;

@Module(includes = { TestLoginerOnly3rdModule.class, Account3rdModule.class })
public class TestLoginAction3rdModule {

	@Provides
	public ILogin3rd provideGoplayAccount(GoplayLogin3rdAction loginAction) {
		return loginAction;
	}

}
