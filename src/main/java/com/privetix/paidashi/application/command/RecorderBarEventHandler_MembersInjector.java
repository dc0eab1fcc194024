/*
 * A Dagger members injector that sets RecorderBarEventHandler's context field from a Context
 * provider; being in the same package lets it write that package-private field.
 */
package com.privetix.paidashi.application.command;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecorderBarEventHandler_MembersInjector implements
		MembersInjector<RecorderBarEventHandler> {
	private final Provider<Context> contextProvider;

	public RecorderBarEventHandler_MembersInjector(
			Provider<Context> contextProvider) {
		assert contextProvider != null;
		this.contextProvider = contextProvider;
	}

	public static MembersInjector<RecorderBarEventHandler> create(
			Provider<Context> contextProvider) {
		return new RecorderBarEventHandler_MembersInjector(contextProvider);
	}

	/**
	 * Rejects a null handler with NullPointerException, then asks the provider for a Context on
	 * each call.
	 */
	@Override
	public void injectMembers(RecorderBarEventHandler instance) {
		if (instance == null) {
			throw new NullPointerException(
					"Cannot inject members into a null reference");
		}
		instance.context = this.contextProvider.get();
	}

	/**
	 * A static variant for setting just this field; unlike injectMembers, it has no null check on
	 * the handler.
	 */
	public static void injectContext(RecorderBarEventHandler instance, Provider<Context> contextProvider) {
		instance.context = contextProvider.get();
	}
}
