/*
 * Dagger members injector for DashboardFragment. It keeps six providers, and each injectMembers
 * call asks every provider once and writes the results straight into the fragment's fields. The
 * constructor and the static create factory only store providers, so nothing is fetched until
 * injection. Each static inject helper sets a single field from the provider it is given, so a
 * caller can refill one field without building the whole injector.
 */
package com.privetix.paidashi.presentation.fragment;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashicore.bean.UserInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the six injected fields of a DashboardFragment, one provider per field. The pairing is by
 * provider, not by field name: SettingsStore goes into settingsStore and UserInfo into accountBean, so
 * keep these pairs when renaming.
 */
public final class DashboardFragmentMembersInjector implements MembersInjector<DashboardFragment> {
  /**
   * Supplies the DialogBuilder that lands in beanContext. As with the other pairs, the field name
   * does not follow the provider name.
   */
  private final Provider<DialogBuilder> frameworkBeanProvider;

  private final Provider<UserInfo> accountBeanProvider;

  private final Provider<SettingsStore> domainProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SimpleHttpClient> netServiceProvider;

  /**
   * Supplies the HttpParamsFactory that lands in apiClient. The SimpleHttpClient from
   * netServiceProvider goes to httpClient.
   */
  private final Provider<HttpParamsFactory> netImplProvider;

  public DashboardFragmentMembersInjector(
      Provider<DialogBuilder> frameworkBeanProvider,
      Provider<UserInfo> accountBeanProvider,
      Provider<SettingsStore> domainProvider,
      Provider<Context> contextProvider,
      Provider<SimpleHttpClient> netServiceProvider,
      Provider<HttpParamsFactory> netImplProvider) {
    // These asserts only run when Java assertions are enabled. Otherwise a null provider is stored
    // here and only surfaces as a NullPointerException when injectMembers calls get() on it.
    assert frameworkBeanProvider != null;
    this.frameworkBeanProvider = frameworkBeanProvider;
    assert accountBeanProvider != null;
    this.accountBeanProvider = accountBeanProvider;
    assert domainProvider != null;
    this.domainProvider = domainProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert netServiceProvider != null;
    this.netServiceProvider = netServiceProvider;
    assert netImplProvider != null;
    this.netImplProvider = netImplProvider;
  }

  public static MembersInjector<DashboardFragment> create(
      Provider<DialogBuilder> frameworkBeanProvider,
      Provider<UserInfo> accountBeanProvider,
      Provider<SettingsStore> domainProvider,
      Provider<Context> contextProvider,
      Provider<SimpleHttpClient> netServiceProvider,
      Provider<HttpParamsFactory> netImplProvider) {
    return new DashboardFragmentMembersInjector(
        frameworkBeanProvider,
        accountBeanProvider,
        domainProvider,
        contextProvider,
        netServiceProvider,
        netImplProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    // A null target fails fast with a NullPointerException before any provider is asked, so no
    // provider is called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called once per injection, in this field order. Whether get()
    // returns a shared object or a new one is up to the provider.
    instance.beanContext = frameworkBeanProvider.get();
    instance.accountBean = accountBeanProvider.get();
    instance.settingsStore = domainProvider.get();
    instance.packageContext = contextProvider.get();
    instance.httpClient = netServiceProvider.get();
    instance.apiClient = netImplProvider.get();
  }

  public static void injectAccountBean(
      DashboardFragment instance, Provider<UserInfo> accountBeanProvider) {
    instance.accountBean = accountBeanProvider.get();
  }

  public static void injectDomain(
      DashboardFragment instance, Provider<SettingsStore> domainProvider) {
    instance.settingsStore = domainProvider.get();
  }

  public static void injectContext(DashboardFragment instance, Provider<Context> contextProvider) {
    instance.packageContext = contextProvider.get();
  }

  public static void injectNetService(
      DashboardFragment instance, Provider<SimpleHttpClient> netServiceProvider) {
    instance.httpClient = netServiceProvider.get();
  }

  public static void injectNetImpl(
      DashboardFragment instance, Provider<HttpParamsFactory> netImplProvider) {
    instance.apiClient = netImplProvider.get();
  }
}
