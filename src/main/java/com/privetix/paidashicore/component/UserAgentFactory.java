package com.privetix.paidashicore.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.privetix.system.component.SystemComponent;

/**
 * Provides the user agent exposed by {@link SystemComponent}.
 */
class UserAgentFactory implements Factory {
	final AppComponentImpl component;

	final AppComponentImpl.AppComponentBuilder builder;

	private final SystemComponent systemComponent;

	UserAgentFactory(AppComponentImpl component, AppComponentImpl.AppComponentBuilder builder) {
		this.component = component;
		this.builder = builder;
		// The component is read from the builder once, here. Changing builder.systemComponent
		// later does not affect this factory.
		this.systemComponent = builder.systemComponent;
	}

	@Override
	public Object get() { // implements Provider.get
		return getUserAgent();
	}

	public String getUserAgent() {
		// Asks the component on every get. A null user agent throws NullPointerException.
		return Preconditions.checkNotNull(
				systemComponent.getUserAgent(),
				"Cannot return null from a non-@Nullable component method");
	}
}
