/*
 * Supplies the package Context for injection by calling getPackageContext on the PaidashiComponent
 * taken from the builder. Each get asks that component again, and nothing is cached.
 */
package com.privetix.paidashicore.component;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the package context exposed by {@link PaidashiComponent}.
 */
class AppContextFactory implements Factory {
	final ComponentImpl component;

	final ComponentImpl.Builder builder;

	private final PaidashiComponent paidashiComponent;

	AppContextFactory(ComponentImpl component, ComponentImpl.Builder builder) {
		this.component = component;
		this.builder = builder;
		// Read once here, so the builder must already hold its component; ComponentImpl.build
		// makes sure of that.
		this.paidashiComponent = builder.paidashiComponent;
	}

	@Override
	public Object get() { // implements Provider.get
		return getAppContext();
	}

	public Context getAppContext() {
		return Preconditions.checkNotNull(
				paidashiComponent.getPackageContext(),
				"Cannot return null from a non-@Nullable component method");
	}
}
