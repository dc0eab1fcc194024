/*
 * Supplies ApplicationState to Dagger by forwarding each get to getApplicationState on the
 * app.injection ActivityComponent. The result is not cached.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashicore.recording.ApplicationState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class StreamSettingsFactory implements Factory<ApplicationState> {

	private final com.privetix.paidashi.app.injection.ActivityComponent component;

	final ActivityComponent activityModule;

	final ActivityComponent.ActivityModule module;

	StreamSettingsFactory(final ActivityComponent activityModule, final ActivityComponent.ActivityModule module) {

		this.activityModule = activityModule;
		this.module = module;
		// The component comes from the module once, at construction. If it is null, every get
		// fails with NullPointerException.
		this.component = module.component;
	}

	@Override
	public ApplicationState get() {
		return provideStreamSettings();
	}

	public ApplicationState provideStreamSettings() {
		// If getApplicationState returns null, Dagger reports it here as a NullPointerException
		// rather than injecting null.
		return Preconditions.checkNotNull(component.getApplicationState(),
				"Cannot return null from a non-@Nullable component method");
	}
}
