/*
 * Injects a HelperActivity from providers. injectMembers sets four fields: beanFactory,
 * helpRepository from the SettingsStore provider, netService from the SimpleHttpClient provider
 * and packageService from the HttpParamsFactory provider. The three static methods each set one of
 * the last three fields from a provider the caller passes in.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashicore.bean.UserInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelperActivityMembersInjector implements MembersInjector<HelperActivity> {
  private final Provider<DialogBuilder> appBeanProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserInfo> deviceInfoProvider;

  private final Provider<SimpleHttpClient> httpClientProvider;

  private final Provider<HttpParamsFactory> httpClientImplProvider;

  private final Provider<SettingsStore> userSettingsProvider;

  public HelperActivityMembersInjector(
      Provider<DialogBuilder> appBeanProvider, 
      Provider<Context> contextProvider, 
      Provider<UserInfo> deviceInfoProvider, 
      Provider<SimpleHttpClient> httpClientProvider, 
      Provider<HttpParamsFactory> httpClientImplProvider, 
      Provider<SettingsStore> userSettingsProvider) {  
    // These asserts run only with Java assertions enabled; without them a null provider is stored
    // and only fails when get() is called on it.
    assert appBeanProvider != null;
    this.appBeanProvider = appBeanProvider;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;  
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;  
    assert httpClientImplProvider != null;
    this.httpClientImplProvider = httpClientImplProvider;  
    assert userSettingsProvider != null;
    this.userSettingsProvider = userSettingsProvider;
  }

  public static MembersInjector<HelperActivity> create(
      Provider<DialogBuilder> appBeanProvider, 
      Provider<Context> contextProvider, 
      Provider<UserInfo> deviceInfoProvider, 
      Provider<SimpleHttpClient> httpClientProvider, 
      Provider<HttpParamsFactory> httpClientImplProvider, 
      Provider<SettingsStore> userSettingsProvider) {
    return new HelperActivityMembersInjector(appBeanProvider, contextProvider, deviceInfoProvider, httpClientProvider, httpClientImplProvider, userSettingsProvider);
  }

  @Override
  public void injectMembers(HelperActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.beanFactory = appBeanProvider.get();
    // HelperVersionResponseHandler and HelperZipDownloadHandler both read helpRepository through
    // the activity, so it must be set before any help request is answered.
    instance.helpRepository = userSettingsProvider.get();
    instance.netService = httpClientProvider.get();
    instance.packageService = httpClientImplProvider.get();
  }

  /**
   * Replaces only helpRepository, leaving the other injected fields as they are.
   */
  public static void injectHelpRepository(HelperActivity instance, Provider<SettingsStore> userSettingsProvider) {
    instance.helpRepository = userSettingsProvider.get();
  }

  public static void injectNetService(HelperActivity instance, Provider<SimpleHttpClient> netServiceProvider) {
    instance.netService = netServiceProvider.get();
  }

  public static void injectPackageService(HelperActivity instance, Provider<HttpParamsFactory> packageServiceProvider) {
    instance.packageService = packageServiceProvider.get();
  }
}
