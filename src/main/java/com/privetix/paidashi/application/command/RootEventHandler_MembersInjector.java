package com.privetix.paidashi.application.command;

import android.content.Context;

import com.privetix.paidashi.download.RootToolManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RootEventHandler_MembersInjector implements
		MembersInjector<RootEventHandler> {
	private final Provider<Context> contextProvider;
	private final Provider<RootToolManager> rootManagerProvider;

	/**
	 * The asserts catch null providers only when JVM assertions are enabled; otherwise a null
	 * provider fails later, in injectMembers.
	 */
	public RootEventHandler_MembersInjector(Provider<Context> contextProvider,
			Provider<RootToolManager> rootManagerProvider) {
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert rootManagerProvider != null;
		this.rootManagerProvider = rootManagerProvider;
	}

	public static MembersInjector<RootEventHandler> create(
			Provider<Context> contextProvider,
			Provider<RootToolManager> rootManagerProvider) {
		return new RootEventHandler_MembersInjector(contextProvider,
				rootManagerProvider);
	}

	/**
	 * A null handler throws NullPointerException before either provider is queried; context is set
	 * before rootManager.
	 */
	@Override
	public void injectMembers(RootEventHandler instance) {
		if (instance == null) {
			throw new NullPointerException(
					"Cannot inject members into a null reference");
		}
		instance.context = this.contextProvider.get();
		instance.rootManager = this.rootManagerProvider.get();
	}

	/**
	 * These static helpers each set one field and skip the null check on the handler.
	 */
	public static void injectContext(RootEventHandler instance,
			Provider<Context> contextProvider) {
		instance.context = contextProvider.get();
	}

	public static void injectRootManager(RootEventHandler instance,
			Provider<RootToolManager> rootManagerProvider) {
		instance.rootManager = rootManagerProvider.get();
	}

}
