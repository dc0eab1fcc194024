/*
 * Supplies a RequestStateListener to Dagger by calling getNetState on the app.injection
 * ActivityComponent at each get. Nothing is cached, so each request asks the component again.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.net.RequestStateListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class NetStateFactory implements Factory<RequestStateListener> {

	private final com.privetix.paidashi.app.injection.ActivityComponent component;

	final ActivityComponent activityModule;

	final ActivityComponent.ActivityModule module;

	NetStateFactory(final ActivityComponent activityModule, final ActivityComponent.ActivityModule module) {

		this.activityModule = activityModule;
		this.module = module;
		// The component is read once from the module at construction. A null value there makes
		// every later get fail.
		this.component = module.component;
	}

	@Override
	public RequestStateListener get() {
		return provideNetState();
	}

	public RequestStateListener provideNetState() {
		// checkNotNull returns its argument when it is not null. Otherwise it throws a
		// NullPointerException with this message.
		return Preconditions.checkNotNull(component.getNetState(), "Cannot return null from a non-@Nullable component method");
	}
}
