/*
 * Supplies a DatabaseHelper to Dagger. Each get forwards to getDatabaseHelper on the app.injection
 * ActivityComponent held from the module, and the result is not cached.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashicore.bean.database.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class RecordingBeanFactory implements Factory<DatabaseHelper> {

	private final com.privetix.paidashi.app.injection.ActivityComponent component;

	final ActivityComponent activityModule;

	final ActivityComponent.ActivityModule module;

	RecordingBeanFactory(final ActivityComponent activityModule, final ActivityComponent.ActivityModule module) {

		this.activityModule = activityModule;
		this.module = module;
		// Copied from module.component when the factory is built, so a later change to that field
		// is not seen here.
		this.component = module.component;
	}

	@Override
	public DatabaseHelper get() {
		return provideRecordingBean();
	}

	public DatabaseHelper provideRecordingBean() {
		// A null DatabaseHelper from the component raises NullPointerException instead of being
		// injected.
		return Preconditions.checkNotNull(component.getDatabaseHelper(), "Cannot return null from a non-@Nullable component method");
	}
}
