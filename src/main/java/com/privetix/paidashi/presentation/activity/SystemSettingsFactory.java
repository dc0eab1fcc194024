/*
 * Supplies a CookieSession to Dagger. Each get calls getCookieSession on the app.injection
 * ActivityComponent taken from moduleProvider, and the value is not cached.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.system.beans.cookie.CookieSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class SystemSettingsFactory implements Factory<CookieSession> {

	private final com.privetix.paidashi.app.injection.ActivityComponent component;

	final ActivityComponent module;

	final ActivityComponent.ActivityModule moduleProvider;

	SystemSettingsFactory(final ActivityComponent module, final ActivityComponent.ActivityModule moduleProvider) {

		this.module = module;
		this.moduleProvider = moduleProvider;
		// Here moduleProvider is the ActivityModule and module is the ActivityComponent. The
		// component is read from moduleProvider once.
		this.component = moduleProvider.component;
	}

	@Override
	public CookieSession get() {
		return provideSystemInfo();
	}

	public CookieSession provideSystemInfo() {
		// A null session from the component becomes a NullPointerException at this point.
		return Preconditions.checkNotNull(component.getCookieSession(), "Cannot return null from a non-@Nullable component method");
	}
}
