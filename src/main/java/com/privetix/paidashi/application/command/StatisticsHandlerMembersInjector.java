/*
 * Fills a StatisticsEventHandler's injected fields from five providers held since construction.
 * injectMembers delegates to injectFields, which checks the instance for null and calls each
 * provider once, in declaration order; the static inject methods set a single field from a
 * provider the caller supplies.
 */
package com.privetix.paidashi.application.command;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the five injected fields of StatisticsEventHandler. systemBeanProvider feeds
 * statisticsAgent and coreBeanProvider feeds userBean.
 */
public final class StatisticsHandlerMembersInjector implements MembersInjector<StatisticsEventHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<com.privetix.system.beans.statistics.StatisticsAgent> systemBeanProvider;

  private final Provider<com.privetix.framework.beans.net.SimpleHttpClient> httpClientProvider;

  private final Provider<com.privetix.framework.beans.net.impl.HttpParamsFactory> requestBeanProvider;

  private final Provider<com.privetix.paidashicore.bean.UserInfo> coreBeanProvider;

  /**
   * Each call fetches fresh values from the providers, so whether handlers share instances depends
   * on the providers' own scoping.
   */
  @Override public void injectMembers(StatisticsEventHandler instance) {
    injectFields(instance);
  }

  public StatisticsHandlerMembersInjector(Provider<Context> contextProvider,
      Provider<com.privetix.system.beans.statistics.StatisticsAgent> systemBeanProvider,
      Provider<com.privetix.framework.beans.net.SimpleHttpClient> httpClientProvider,
      Provider<com.privetix.framework.beans.net.impl.HttpParamsFactory> requestBeanProvider,
      Provider<com.privetix.paidashicore.bean.UserInfo> coreBeanProvider) {
    // Assert checks run only when assertions are enabled; with them off a null provider is stored
    // and fails later at get(), so callers must pass non-null providers.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert systemBeanProvider != null;
    this.systemBeanProvider = systemBeanProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert requestBeanProvider != null;
    this.requestBeanProvider = requestBeanProvider;
    assert coreBeanProvider != null;
    this.coreBeanProvider = coreBeanProvider;
  }

  /**
   * Same as the constructor, returned through the MembersInjector type.
   */
  public static MembersInjector<StatisticsEventHandler> create(Provider<Context> contextProvider,
      Provider<com.privetix.system.beans.statistics.StatisticsAgent> systemBeanProvider,
      Provider<com.privetix.framework.beans.net.SimpleHttpClient> httpClientProvider,
      Provider<com.privetix.framework.beans.net.impl.HttpParamsFactory> requestBeanProvider,
      Provider<com.privetix.paidashicore.bean.UserInfo> coreBeanProvider) {
    return new StatisticsHandlerMembersInjector(contextProvider, systemBeanProvider, httpClientProvider,
        requestBeanProvider, coreBeanProvider);
  }

  public void injectFields(StatisticsEventHandler instance) {
    // Fails fast with a message, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A provider that throws leaves the fields after it unset, since assignments run one by one in
    // this order.
    instance.context = contextProvider.get();
    instance.statisticsAgent = systemBeanProvider.get();
    instance.httpClient = httpClientProvider.get();
    instance.requestBean = requestBeanProvider.get();
    instance.userBean = coreBeanProvider.get();
  }

  /**
   * The static setters skip the null check, so a null instance throws NullPointerException at the
   * field write.
   */
  public static void injectContext(StatisticsEventHandler instance,
      Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  /**
   * Sets statisticsAgent from systemBeanProvider.
   */
  public static void injectSettings(StatisticsEventHandler instance,
      Provider<com.privetix.system.beans.statistics.StatisticsAgent> systemBeanProvider) {
    instance.statisticsAgent = systemBeanProvider.get();
  }

  public static void injectHttpClient(StatisticsEventHandler instance,
      Provider<com.privetix.framework.beans.net.SimpleHttpClient> httpClientProvider) {
    instance.httpClient = httpClientProvider.get();
  }

  public static void injectRequestBean(StatisticsEventHandler instance,
      Provider<com.privetix.framework.beans.net.impl.HttpParamsFactory> requestBeanProvider) {
    instance.requestBean = requestBeanProvider.get();
  }

  public static void injectUserBean(StatisticsEventHandler instance,
      Provider<com.privetix.paidashicore.bean.UserInfo> coreBeanProvider) {
    instance.userBean = coreBeanProvider.get();
  }
}
