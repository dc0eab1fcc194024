/*
 * Dagger members injector for WebviewFragment. injectMembers fills six fields from five providers,
 * taking both hostContext and appContext from the Context provider. Each static inject method sets
 * exactly one field, namely the one assigned in its body, from the provider it receives.
 */
package com.privetix.paidashi.presentation.fragment;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.paidashicore.bean.UserInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebviewFragmentMembersInjector implements MembersInjector<WebviewFragment> {
  private final Provider<DialogBuilder> beanRegistryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserInfo> settingsProvider;

  private final Provider<SimpleHttpClient> netServiceProvider;

  private final Provider<HttpParamsFactory> netImplProvider;

  public WebviewFragmentMembersInjector(
      Provider<DialogBuilder> beanRegistryProvider,
      Provider<Context> contextProvider,
      Provider<UserInfo> settingsProvider,
      Provider<SimpleHttpClient> netServiceProvider,
      Provider<HttpParamsFactory> netImplProvider) {
    // These asserts run only with assertions enabled, so with them off a null provider is stored
    // and fails on its first get().
    assert beanRegistryProvider != null;
    this.beanRegistryProvider = beanRegistryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert netServiceProvider != null;
    this.netServiceProvider = netServiceProvider;
    assert netImplProvider != null;
    this.netImplProvider = netImplProvider;
  }

  public static MembersInjector<WebviewFragment> create(
      Provider<DialogBuilder> beanRegistryProvider,
      Provider<Context> contextProvider,
      Provider<UserInfo> settingsProvider,
      Provider<SimpleHttpClient> netServiceProvider,
      Provider<HttpParamsFactory> netImplProvider) {
    return new WebviewFragmentMembersInjector(
        beanRegistryProvider, contextProvider, settingsProvider, netServiceProvider, netImplProvider);
  }

  @Override
  public void injectMembers(WebviewFragment instance) {
    // A null fragment is refused before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.beanContext = beanRegistryProvider.get();
    // contextProvider.get() runs twice, here and for appContext; the two fields hold one object
    // only if the Context binding returns a shared instance.
    instance.hostContext = contextProvider.get();
    instance.userInfo = settingsProvider.get();
    instance.appContext = contextProvider.get();
    instance.downloader = netServiceProvider.get();
    instance.networkManager = netImplProvider.get();
  }

  /**
   * Sets hostContext from the Context provider and nothing else.
   */
  public static void injectFragment(WebviewFragment instance, Provider<Context> contextProvider) {
    instance.hostContext = contextProvider.get();
  }

  /**
   * Sets userInfo from the UserInfo provider and nothing else.
   */
  public static void injectContext(WebviewFragment instance, Provider<UserInfo> settingsProvider) {
    instance.userInfo = settingsProvider.get();
  }

  /**
   * Sets appContext from a Context provider and nothing else.
   */
  public static void injectSettings(WebviewFragment instance, Provider<Context> contextProvider) {
    instance.appContext = contextProvider.get();
  }

  /**
   * Sets downloader from the SimpleHttpClient provider and nothing else.
   */
  public static void injectActivityContext(WebviewFragment instance, Provider<SimpleHttpClient> netServiceProvider) {
    instance.downloader = netServiceProvider.get();
  }

  /**
   * Sets networkManager from the HttpParamsFactory provider; like the other helpers, it throws
   * NullPointerException for a null instance.
   */
  public static void injectNetService(WebviewFragment instance, Provider<HttpParamsFactory> netImplProvider) {
    instance.networkManager = netImplProvider.get();
  }

}
