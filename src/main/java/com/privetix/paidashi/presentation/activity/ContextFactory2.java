/*
 * Supplies Context to Dagger. Each get asks the app.injection ActivityComponent for its context
 * and fails with NullPointerException instead of returning null.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ContextFactory2 implements Factory<Context> {

	private final com.privetix.paidashi.app.injection.ActivityComponent component;

	final ActivityComponent activityModule;

	final ActivityComponent.ActivityModule module;

	ContextFactory2(final ActivityComponent activityModule, final ActivityComponent.ActivityModule module) {

		this.activityModule = activityModule;
		this.module = module;
		// The component is copied from module.component once. If that field is null at
		// construction, every get fails with NullPointerException.
		this.component = module.component;
	}

	@Override
	public Context get() {
		return provideContext();
	}

	public Context provideContext() {
		return Preconditions.checkNotNull(component.context(), "Cannot return null from a non-@Nullable component method");
	}
}
