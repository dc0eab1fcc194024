/*
 * Dagger members injector for RegisterActivity with one dependency: inject sets beanFactory from
 * the DialogBuilder provider, and injectMembers casts its argument and delegates there.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.DialogBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivityMembersInjector implements MembersInjector {
	private final Provider<DialogBuilder> dialogBuilderProvider;

	@Override
	public void injectMembers(Object instance) {
		this.inject((RegisterActivity)instance);
	}

	public RegisterActivityMembersInjector(Provider<DialogBuilder> dialogBuilderProvider) {
		// This null check runs only when Java assertions are enabled.
		assert dialogBuilderProvider != null;

		this.dialogBuilderProvider = dialogBuilderProvider;
	}

	public static MembersInjector<RegisterActivity> create(Provider<DialogBuilder> dialogBuilderProvider) {
		return new RegisterActivityMembersInjector(dialogBuilderProvider);
	}

	public void inject(RegisterActivity instance) {
		// A null instance is rejected before any provider is asked for a value.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			instance.beanFactory = this.dialogBuilderProvider.get();
		}
	}
}
