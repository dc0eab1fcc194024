/*
 * Dagger MembersInjector for the video edit activity that holds seven providers. injectMembers
 * fills all seven target fields, one get() per provider. The static injectX methods refill a
 * single field each and are for use outside injectMembers. The activity's fields must be filled
 * before it uses them, since no field is read or checked here.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.paidashi.download.GameListFetcher;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashicore.bean.UserInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditVideoActivityMembersInjector implements
		MembersInjector<EditVideoActivity> {
	private final Provider<DialogBuilder> sessionProvider;

	private final Provider<UserInfo> configProvider;

	private final Provider<Context> contextProvider;

	private final Provider<GameListFetcher> editorHelperProvider;

	private final Provider<SettingsStore> domainProvider;

	private final Provider<SimpleHttpClient> netClientProvider;

	private final Provider<HttpParamsFactory> netImplProvider;

	/**
	 * The providers are only stored here. Nothing is fetched until injectMembers or a static
	 * injector calls get().
	 */
	public EditVideoActivityMembersInjector(
			Provider<DialogBuilder> sessionProvider,
			Provider<UserInfo> configProvider,
			Provider<Context> contextProvider,
			Provider<GameListFetcher> editorHelperProvider,
			Provider<SettingsStore> domainProvider,
			Provider<SimpleHttpClient> netClientProvider,
			Provider<HttpParamsFactory> netImplProvider) {
		// Each assert only runs when the JVM has assertions enabled. Otherwise a null provider is
		// stored and fails later, at get().
		assert sessionProvider != null;
		this.sessionProvider = sessionProvider;
		assert configProvider != null;
		this.configProvider = configProvider;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert editorHelperProvider != null;
		this.editorHelperProvider = editorHelperProvider;
		assert domainProvider != null;
		this.domainProvider = domainProvider;
		assert netClientProvider != null;
		this.netClientProvider = netClientProvider;
		assert netImplProvider != null;
		this.netImplProvider = netImplProvider;
	}

	/**
	 * A plain factory that takes the same argument order as the constructor. Each parameter has a
	 * distinct Provider type, so swapping two arguments fails to compile.
	 */
	public static MembersInjector<EditVideoActivity> create(
			Provider<DialogBuilder> sessionProvider,
			Provider<UserInfo> configProvider,
			Provider<Context> contextProvider,
			Provider<GameListFetcher> editorHelperProvider,
			Provider<SettingsStore> domainProvider,
			Provider<SimpleHttpClient> netClientProvider,
			Provider<HttpParamsFactory> netImplProvider) {
		return new EditVideoActivityMembersInjector(sessionProvider,
				configProvider, contextProvider, editorHelperProvider,
				domainProvider, netClientProvider, netImplProvider);
	}

	@Override
	public void injectMembers(EditVideoActivity instance) {
		// A null activity is rejected with NullPointerException before any provider is read.
		if (instance == null) {
			throw new NullPointerException(
					"Cannot inject members into a null reference");
		}
		// Provider names do not match the fields they fill. configProvider fills userSession,
		// contextProvider fills packageContext, editorHelperProvider fills categoryProvider,
		// domainProvider fills userBean, netClientProvider fills statisticsClient and
		// netImplProvider fills loader.
		instance.beanFactory = sessionProvider.get();
		instance.userSession = configProvider.get();
		instance.packageContext = contextProvider.get();
		instance.categoryProvider = editorHelperProvider.get();
		instance.userBean = domainProvider.get();
		instance.statisticsClient = netClientProvider.get();
		instance.loader = netImplProvider.get();
	}

	/**
	 * Each static injector below writes the same field that injectMembers fills from that
	 * provider, reading the provider once. There is no static injector for beanFactory; only
	 * injectMembers sets it.
	 */
	public static void injectConfig(EditVideoActivity instance,
			Provider<UserInfo> configProvider) {
		instance.userSession = configProvider.get();
	}

	public static void injectContext(EditVideoActivity instance,
			Provider<Context> contextProvider) {
		instance.packageContext = contextProvider.get();
	}

	public static void injectEditorHelper(EditVideoActivity instance,
			Provider<GameListFetcher> editorHelperProvider) {
		instance.categoryProvider = editorHelperProvider.get();
	}

	public static void injectDomainService(EditVideoActivity instance,
			Provider<SettingsStore> domainProvider) {
		instance.userBean = domainProvider.get();
	}

	public static void injectNetClient(EditVideoActivity instance,
			Provider<SimpleHttpClient> netClientProvider) {
		instance.statisticsClient = netClientProvider.get();
	}

	public static void injectNetImpl(EditVideoActivity instance,
			Provider<HttpParamsFactory> netImplProvider) {
		instance.loader = netImplProvider.get();
	}
}
