/*
 * Dagger members injector that copies five provider values into WebViewActivity's fields. It is
 * typed on WebViewActivity, so injectMembers needs no cast and delegates to injectFields, while
 * the static helpers refresh one field at a time.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.paidashicore.bean.UserInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivityMembersInjector implements MembersInjector<WebViewActivity> {
	private final Provider<DialogBuilder> appSessionProvider;
	private final Provider<Context> contextProvider;
	private final Provider<UserInfo> userBeanProvider;
	/**
	 * Supplies the SimpleHttpClient that is stored in the activity's requester field.
	 */
	private final Provider<SimpleHttpClient> netServiceProvider;
	/**
	 * Supplies the HttpParamsFactory that is stored in the activity's httpClient field, so field
	 * names and provider names do not line up by type.
	 */
	private final Provider<HttpParamsFactory> netImplProvider;

	public WebViewActivityMembersInjector(Provider<DialogBuilder> appSessionProvider,
			Provider<Context> contextProvider, Provider<UserInfo> userBeanProvider,
			Provider<SimpleHttpClient> netServiceProvider, Provider<HttpParamsFactory> netImplProvider) {
		// Each assert runs only with assertions enabled; without them a null provider is kept and
		// fails on get during injection.
		assert appSessionProvider != null;
		this.appSessionProvider = appSessionProvider;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert userBeanProvider != null;
		this.userBeanProvider = userBeanProvider;
		assert netServiceProvider != null;
		this.netServiceProvider = netServiceProvider;
		assert netImplProvider != null;
		this.netImplProvider = netImplProvider;
	}

	public static MembersInjector<WebViewActivity> create(Provider<DialogBuilder> appSessionProvider,
			Provider<Context> contextProvider, Provider<UserInfo> userBeanProvider,
			Provider<SimpleHttpClient> netServiceProvider, Provider<HttpParamsFactory> netImplProvider) {
		return new WebViewActivityMembersInjector(appSessionProvider, contextProvider, userBeanProvider,
				netServiceProvider, netImplProvider);
	}

	@Override
	public void injectMembers(WebViewActivity instance) {
		injectFields(instance);
	}

	/**
	 * Rejects a null target before touching any provider, then calls get on each provider in field
	 * declaration order.
	 */
	public void injectFields(WebViewActivity instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.beanFactory = this.appSessionProvider.get();
		instance.context = this.contextProvider.get();
		instance.userInfo = this.userBeanProvider.get();
		instance.requester = this.netServiceProvider.get();
		instance.httpClient = this.netImplProvider.get();
	}

	/**
	 * The static injectors skip the null check, and beanFactory has no single-field injector.
	 */
	public static void injectContext(WebViewActivity instance, Provider<Context> contextProvider) {
		instance.context = contextProvider.get();
	}

	public static void injectUserBean(WebViewActivity instance, Provider<UserInfo> userBeanProvider) {
		instance.userInfo = userBeanProvider.get();
	}

	public static void injectNetService(WebViewActivity instance,
			Provider<SimpleHttpClient> netServiceProvider) {
		instance.requester = netServiceProvider.get();
	}

	public static void injectNetImpl(WebViewActivity instance,
			Provider<HttpParamsFactory> netImplProvider) {
		instance.httpClient = netImplProvider.get();
	}
}
