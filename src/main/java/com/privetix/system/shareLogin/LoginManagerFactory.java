/*
 * Builds a fresh LoginManager on each get call by running the no-argument constructor and then
 * letting the stored MembersInjector assign its fields.
 */
package com.privetix.system.shareLogin;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginManagerFactory implements Factory<LoginManager> {
	private final MembersInjector<LoginManager> membersInjector;

	@Override
	public LoginManager get() {
		return createInstance();
	}

	public LoginManagerFactory(MembersInjector<LoginManager> paramMembersInjector) {
		// The assert runs only when assertions are enabled; otherwise a null injector is accepted
		// here.
		assert (paramMembersInjector != null);
		this.membersInjector = paramMembersInjector;
	}

	public LoginManager createInstance() {
		return MembersInjectors.injectMembers(
				this.membersInjector, new LoginManager());
	}

	public static Factory<LoginManager> create(
			MembersInjector<LoginManager> paramMembersInjector) {
		return new LoginManagerFactory(paramMembersInjector);
	}
}
