package com.privetix.paidashicore.component;

import com.privetix.paidashicore.recording.RotationRecorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the {@link RotationRecorder} exposed by {@link PaidashiComponent}.
 */
class ModelFactory implements Factory {
	final ComponentImpl component;

	final ComponentImpl.Builder builder;

	private final PaidashiComponent paidashiComponent;

	ModelFactory(ComponentImpl component, ComponentImpl.Builder builder) {
		this.component = component;
		this.builder = builder;
		// Read from the builder once, when ComponentImpl.initialize creates this factory.
		this.paidashiComponent = builder.paidashiComponent;
	}

	@Override
	public Object get() { // implements Provider.get
		return getRotationRecorder();
	}

	public RotationRecorder getRotationRecorder() {
		// Calls getRotationRecorder on every get. The result must be non-null or
		// NullPointerException is thrown.
		return Preconditions.checkNotNull(
				paidashiComponent.getRotationRecorder(),
				"Cannot return null from a non-@Nullable component method");
	}
}
