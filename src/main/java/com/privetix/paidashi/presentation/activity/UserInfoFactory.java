/*
 * Supplies a StatisticsAgent to Dagger. Each get calls getStatisticsAgent on the app.injection
 * ActivityComponent read from moduleProvider, and nothing is cached between calls.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.system.beans.statistics.StatisticsAgent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class UserInfoFactory implements Factory<StatisticsAgent> {

	private final com.privetix.paidashi.app.injection.ActivityComponent component;

	final ActivityComponent module;

	final ActivityComponent.ActivityModule moduleProvider;

	UserInfoFactory(final ActivityComponent module, final ActivityComponent.ActivityModule moduleProvider) {

		this.module = module;
		this.moduleProvider = moduleProvider;
		// As in SystemSettingsFactory, moduleProvider holds the ActivityModule, and the component
		// is copied from it once.
		this.component = moduleProvider.component;
	}

	@Override
	public StatisticsAgent get() {
		return provideUserInfo();
	}

	public StatisticsAgent provideUserInfo() {
		// A null agent from the component ends in a NullPointerException here rather than a null
		// injection.
		return Preconditions.checkNotNull(component.getStatisticsAgent(), "Cannot return null from a non-@Nullable component method");
	}
}
