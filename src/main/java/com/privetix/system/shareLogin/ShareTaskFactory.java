/*
 * Builds a fresh LoginManager3 on each get call by running its no-argument constructor and then
 * letting the stored MembersInjector assign its fields. create wraps the constructor.
 */
package com.privetix.system.shareLogin;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ShareTaskFactory implements Factory<LoginManager3> {
	private final MembersInjector<LoginManager3> membersInjector;

	@Override
	public LoginManager3 get() {
		return createInstance();
	}

	public ShareTaskFactory(MembersInjector<LoginManager3> paramMembersInjector) {
		// Checked only when assertions are enabled; otherwise a null injector is accepted.
		assert (paramMembersInjector != null);
		this.membersInjector = paramMembersInjector;
	}

	public LoginManager3 createInstance() {
		return MembersInjectors.injectMembers(
				this.membersInjector, new LoginManager3());
	}

	public static Factory<LoginManager3> create(
			MembersInjector<LoginManager3> paramMembersInjector) {
		return new ShareTaskFactory(paramMembersInjector);
	}
}
