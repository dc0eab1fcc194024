/*
 * Supplies a CookieSession to Dagger through getSystemCookieSession on the app.injection
 * ActivityComponent. This differs from SystemSettingsFactory, which calls getCookieSession, so the
 * two factories may hand out different sessions.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.system.beans.cookie.CookieSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class SystemSettingsProviderFactory implements Factory<CookieSession> {

	private final com.privetix.paidashi.app.injection.ActivityComponent component;

	final ActivityComponent activityModule;

	final ActivityComponent.ActivityModule module;

	SystemSettingsProviderFactory(final ActivityComponent activityModule, final ActivityComponent.ActivityModule module) {

		this.activityModule = activityModule;
		this.module = module;
		// The component is taken from the module once, at construction. A null value there makes
		// each get fail.
		this.component = module.component;
	}

	@Override
	public CookieSession get() {
		return provideSystemSettings();
	}

	public CookieSession provideSystemSettings() {
		// Throws NullPointerException with this message if the component returns null.
		return Preconditions.checkNotNull(component.getSystemCookieSession(),
				"Cannot return null from a non-@Nullable component method");
	}
}
