/*
 * Fills ten injected fields of an AccountEventHandler, each from its own provider passed in at
 * construction. injectMembers hands off to injectFields, which rejects a null instance and then
 * pulls one value from every provider in a fixed order; the static inject methods each set a
 * single field from a provider the caller passes. The injector keeps no other state, so one
 * instance can fill many handlers.
 */
package com.privetix.paidashi.application.command;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeanMembersInjector implements MembersInjector<AccountEventHandler> {
  /**
   * Feeds netClient; clientProvider below has the same type but feeds uploaderClient, so the two
   * clients may come from different bindings.
   */
  private final Provider<com.privetix.framework.beans.net.SimpleHttpClient> httpClientProvider;

  private final Provider<com.privetix.system.beans.cookie.CookieSession> systemBeanProvider;

  /**
   * Feeds userData, which ResetPasswordCallback later updates.
   */
  private final Provider<com.privetix.paidashicore.bean.UserInfo> coreBeanProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Its MessageBus value goes into the handler's loginService field.
   */
  private final Provider<com.privetix.paidashi.application.service.message.MessageBus>
      applicationBeanProvider;

  /**
   * Its RegisterApi value goes into registerService.
   */
  private final Provider<com.privetix.paidashi.application.register.callback.RegisterApi> serviceProvider;

  private final Provider<com.privetix.framework.beans.net.impl.HttpParamsFactory> requestBeanProvider;

  private final Provider<com.privetix.framework.beans.net.SimpleHttpClient> clientProvider;

  private final Provider<com.privetix.paidashi.domain.SettingsStore> domainProvider;

  private final Provider<Context> contextProvider;

  /**
   * Entry point used through the MembersInjector interface; the same work is public as
   * injectFields.
   */
  @Override public void injectMembers(AccountEventHandler instance) {
    injectFields(instance);
  }

  public BeanMembersInjector(
      Provider<com.privetix.framework.beans.net.SimpleHttpClient> httpClientProvider,
      Provider<com.privetix.system.beans.cookie.CookieSession> systemBeanProvider,
      Provider<com.privetix.paidashicore.bean.UserInfo> coreBeanProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<com.privetix.paidashi.application.service.message.MessageBus> applicationBeanProvider,
      Provider<com.privetix.paidashi.application.register.callback.RegisterApi> serviceProvider,
      Provider<com.privetix.framework.beans.net.impl.HttpParamsFactory> requestBeanProvider,
      Provider<com.privetix.framework.beans.net.SimpleHttpClient> clientProvider,
      Provider<com.privetix.paidashi.domain.SettingsStore> domainProvider,
      Provider<Context> contextProvider) {
    // Asserts check only when assertions are enabled; otherwise a null provider is kept and only
    // fails when injectFields calls it, so callers must pass non-null providers.
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert systemBeanProvider != null;
    this.systemBeanProvider = systemBeanProvider;
    assert coreBeanProvider != null;
    this.coreBeanProvider = coreBeanProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert applicationBeanProvider != null;
    this.applicationBeanProvider = applicationBeanProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert requestBeanProvider != null;
    this.requestBeanProvider = requestBeanProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert domainProvider != null;
    this.domainProvider = domainProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * Static wrapper over the constructor that returns the MembersInjector view; arguments keep the
   * constructor's order, where the first SimpleHttpClient provider fills netClient and the eighth
   * fills uploaderClient.
   */
  public static MembersInjector<AccountEventHandler> create(
      Provider<com.privetix.framework.beans.net.SimpleHttpClient> httpClientProvider,
      Provider<com.privetix.system.beans.cookie.CookieSession> systemBeanProvider,
      Provider<com.privetix.paidashicore.bean.UserInfo> coreBeanProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<com.privetix.paidashi.application.service.message.MessageBus> applicationBeanProvider,
      Provider<com.privetix.paidashi.application.register.callback.RegisterApi> serviceProvider,
      Provider<com.privetix.framework.beans.net.impl.HttpParamsFactory> requestBeanProvider,
      Provider<com.privetix.framework.beans.net.SimpleHttpClient> clientProvider,
      Provider<com.privetix.paidashi.domain.SettingsStore> domainProvider,
      Provider<Context> contextProvider) {
    return new BeanMembersInjector(httpClientProvider, systemBeanProvider, coreBeanProvider, preferencesProvider,
        applicationBeanProvider, serviceProvider, requestBeanProvider, clientProvider, domainProvider, contextProvider);
  }

  /**
   * Public so callers can fill a handler without the MembersInjector interface; each call fetches
   * new values from the providers, and whether those are shared instances depends on the providers
   * themselves.
   */
  public void injectFields(AccountEventHandler instance) {
    // Rejected before any provider is asked, so nothing is fetched for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run one at a time in this order; if a provider throws, the fields after it keep
    // their earlier values.
    instance.netClient = httpClientProvider.get();
    instance.cookieSession = systemBeanProvider.get();
    instance.userData = coreBeanProvider.get();
    instance.accountPrefs = preferencesProvider.get();
    instance.loginService = applicationBeanProvider.get();
    instance.registerService = serviceProvider.get();
    instance.requestFactory = requestBeanProvider.get();
    instance.uploaderClient = clientProvider.get();
    instance.domainStore = domainProvider.get();
    instance.context = contextProvider.get();
  }

  /**
   * The static setters below do no null check; a null instance throws NullPointerException at the
   * field write, after the provider has been called.
   */
  public static void injectHttpClient(AccountEventHandler instance,
      Provider<com.privetix.framework.beans.net.SimpleHttpClient> httpClientProvider) {
    instance.netClient = httpClientProvider.get();
  }

  public static void injectSystemBean(AccountEventHandler instance,
      Provider<com.privetix.system.beans.cookie.CookieSession> systemBeanProvider) {
    instance.cookieSession = systemBeanProvider.get();
  }

  public static void injectCoreBean(AccountEventHandler instance,
      Provider<com.privetix.paidashicore.bean.UserInfo> coreBeanProvider) {
    instance.userData = coreBeanProvider.get();
  }

  public static void injectPreferences(AccountEventHandler instance,
      Provider<SharedPreferences> preferencesProvider) {
    instance.accountPrefs = preferencesProvider.get();
  }

  /**
   * Fills loginService from the MessageBus provider.
   */
  public static void injectApplicationBean(AccountEventHandler instance,
      Provider<com.privetix.paidashi.application.service.message.MessageBus> applicationBeanProvider) {
    instance.loginService = applicationBeanProvider.get();
  }

  public static void injectService(AccountEventHandler instance,
      Provider<com.privetix.paidashi.application.register.callback.RegisterApi> serviceProvider) {
    instance.registerService = serviceProvider.get();
  }

  public static void injectRequestBean(AccountEventHandler instance,
      Provider<com.privetix.framework.beans.net.impl.HttpParamsFactory> requestBeanProvider) {
    instance.requestFactory = requestBeanProvider.get();
  }

  /**
   * Fills uploaderClient, not netClient.
   */
  public static void injectClient(AccountEventHandler instance,
      Provider<com.privetix.framework.beans.net.SimpleHttpClient> clientProvider) {
    instance.uploaderClient = clientProvider.get();
  }

  public static void injectDomain(AccountEventHandler instance,
      Provider<com.privetix.paidashi.domain.SettingsStore> domainProvider) {
    instance.domainStore = domainProvider.get();
  }

  public static void injectContext(AccountEventHandler instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
