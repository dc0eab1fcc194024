/*
 * Fills the dependency fields of a ChangePasswordActivity from four stored Providers.
 * injectMembers hands off to injectFields, which asks the providers for values and writes
 * beanFactory, userInfo, dialogBuilder, httpClient and networkService in that order. The static
 * inject methods each set one field from a provider the caller supplies. There is no static method
 * for userInfo.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.paidashicore.bean.UserInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordMembersInjector implements MembersInjector<ChangePasswordActivity> {
	private final Provider<DialogBuilder> sessionProvider;
	private final Provider<UserInfo> userBeanProvider;
	private final Provider<SimpleHttpClient> netServiceProvider;
	private final Provider<HttpParamsFactory> netImplProvider;

	public ChangePasswordMembersInjector(Provider<DialogBuilder> sessionProvider,
			Provider<UserInfo> userBeanProvider, Provider<SimpleHttpClient> netServiceProvider,
			Provider<HttpParamsFactory> netImplProvider) {
		// The asserts reject null providers only when assertions are enabled. Without them, a null
		// provider is stored and fails with NullPointerException on the first injection.
		assert sessionProvider != null;
		this.sessionProvider = sessionProvider;
		assert userBeanProvider != null;
		this.userBeanProvider = userBeanProvider;
		assert netServiceProvider != null;
		this.netServiceProvider = netServiceProvider;
		assert netImplProvider != null;
		this.netImplProvider = netImplProvider;
	}

	/**
	 * Each call returns a new injector holding the four given providers.
	 */
	public static MembersInjector<ChangePasswordActivity> create(Provider<DialogBuilder> sessionProvider,
			Provider<UserInfo> userBeanProvider, Provider<SimpleHttpClient> netServiceProvider,
			Provider<HttpParamsFactory> netImplProvider) {
		return new ChangePasswordMembersInjector(sessionProvider, userBeanProvider, netServiceProvider,
				netImplProvider);
	}

	@Override
	public void injectMembers(ChangePasswordActivity instance) {
		injectFields(instance);
	}

	public void injectFields(ChangePasswordActivity instance) {
		// A null activity is rejected before any provider is asked for a value.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// sessionProvider is asked twice, for beanFactory and for dialogBuilder. Whether both get the
		// same object depends on that provider's scope.
		instance.beanFactory = this.sessionProvider.get();
		// userInfo is the object that ChangePasswordCallback later updates with the new password
		// after a successful change.
		instance.userInfo = this.userBeanProvider.get();
		instance.dialogBuilder = this.sessionProvider.get();
		// The SimpleHttpClient goes into httpClient and the HttpParamsFactory into networkService.
		instance.httpClient = this.netServiceProvider.get();
		instance.networkService = this.netImplProvider.get();
	}

	/**
	 * This sets only dialogBuilder. beanFactory is filled by injectFields alone.
	 */
	public static void injectSession(ChangePasswordActivity instance,
			Provider<DialogBuilder> sessionProvider) {
		instance.dialogBuilder = sessionProvider.get();
	}

	/**
	 * Like injectSession, these two read the provider given as an argument rather than the
	 * injector's own fields.
	 */
	public static void injectNetService(ChangePasswordActivity instance,
			Provider<SimpleHttpClient> netServiceProvider) {
		instance.httpClient = netServiceProvider.get();
	}

	public static void injectNetImpl(ChangePasswordActivity instance,
			Provider<HttpParamsFactory> netImplProvider) {
		instance.networkService = netImplProvider.get();
	}
}
