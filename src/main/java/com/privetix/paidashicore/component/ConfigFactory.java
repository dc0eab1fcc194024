package com.privetix.paidashicore.component;

import com.privetix.paidashicore.recording.DisplayRotation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the {@link DisplayRotation} exposed by {@link PaidashiComponent}.
 */
class ConfigFactory implements Factory {
	final ComponentImpl component;

	final ComponentImpl.Builder builder;

	private final PaidashiComponent paidashiComponent;

	ConfigFactory(ComponentImpl component, ComponentImpl.Builder builder) {
		this.component = component;
		this.builder = builder;
		// Captured at construction, before any get can run.
		this.paidashiComponent = builder.paidashiComponent;
	}

	@Override
	public Object get() { // implements Provider.get
		return getDisplayRotation();
	}

	public DisplayRotation getDisplayRotation() {
		// Calls getDisplayRotation on every get. A null result throws NullPointerException with
		// this message.
		return Preconditions.checkNotNull(
				paidashiComponent.getDisplayRotation(),
				"Cannot return null from a non-@Nullable component method");
	}
}
