package com.privetix.paidashicore.component;

import com.privetix.paidashicore.recording.ApplicationState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the {@link ApplicationState} exposed by {@link PaidashiComponent}.
 */
class ServiceFactory implements Factory {
	final ComponentImpl component;

	final ComponentImpl.Builder builder;

	private final PaidashiComponent paidashiComponent;

	ServiceFactory(ComponentImpl component, ComponentImpl.Builder builder) {
		this.component = component;
		this.builder = builder;
		// Captured at construction. Requires the builder's paidashiComponent to be set before
		// initialize runs.
		this.paidashiComponent = builder.paidashiComponent;
	}

	@Override
	public Object get() { // implements Provider.get
		return getApplicationState();
	}

	public ApplicationState getApplicationState() {
		// Calls getApplicationState on every get. The result must be non-null or
		// NullPointerException is thrown.
		return Preconditions.checkNotNull(
				paidashiComponent.getApplicationState(),
				"Cannot return null from a non-@Nullable component method");
	}
}
