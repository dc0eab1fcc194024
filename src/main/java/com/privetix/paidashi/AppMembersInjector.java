/*
 * Dagger-style member injector that fills seven fields of a PaidashiApp from seven providers. The
 * constructor stores the providers, and injectMembers calls get() on each one once per injection,
 * assigning the results in a fixed order. Whether an injection receives new or shared objects
 * depends on how each provider is scoped. create only wraps the constructor, and each static
 * inject helper sets a single field from the provider it is given. Because the fields are written
 * directly from this class, they must be visible within this package.
 */
package com.privetix.paidashi;

import android.content.SharedPreferences;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashi.download.RootToolManager;
import com.privetix.paidashicore.bean.UserInfo;
import com.privetix.system.beans.cookie.CookieSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppMembersInjector implements MembersInjector<PaidashiApp> {
  private final Provider<SettingsStore> domainProvider;
  private final Provider<CookieSession> systemBeanProvider;
  private final Provider<RootToolManager> helperProvider;
  private final Provider<SharedPreferences> sharedPrefsProvider;
  private final Provider<SimpleHttpClient> netProvider;
  private final Provider<UserInfo> coreBeanProvider;
  private final Provider<HttpParamsFactory> netRequestProvider;

  public AppMembersInjector(
      Provider<SettingsStore> domainProvider,
      Provider<CookieSession> systemBeanProvider,
      Provider<RootToolManager> helperProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<SimpleHttpClient> netProvider,
      Provider<UserInfo> coreBeanProvider,
      Provider<HttpParamsFactory> netRequestProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later with a NullPointerException when injection calls get() on it.
    assert domainProvider != null;
    this.domainProvider = domainProvider;
    assert systemBeanProvider != null;
    this.systemBeanProvider = systemBeanProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert sharedPrefsProvider != null;
    this.sharedPrefsProvider = sharedPrefsProvider;
    assert netProvider != null;
    this.netProvider = netProvider;
    assert coreBeanProvider != null;
    this.coreBeanProvider = coreBeanProvider;
    assert netRequestProvider != null;
    this.netRequestProvider = netRequestProvider;
  }

  @Override
  public void injectMembers(PaidashiApp instance) {
    // A null target is rejected before any provider is touched, so no provider's get() runs for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a get() throws partway through, the fields already assigned keep their new values and the
    // later ones keep their old values, since nothing is rolled back.
    instance.domain = domainProvider.get();
    instance.cookieSession = systemBeanProvider.get();
    // Field names differ from provider names: helperProvider fills rootToolManager,
    // sharedPrefsProvider fills accountPrefs, and coreBeanProvider fills userProfile.
    instance.rootToolManager = helperProvider.get();
    instance.accountPrefs = sharedPrefsProvider.get();
    instance.httpClient = netProvider.get();
    instance.userProfile = coreBeanProvider.get();
    instance.paramsFactory = netRequestProvider.get();
  }

  /**
   * Static factory that returns a new injector and adds nothing beyond the constructor's asserts.
   */
  public static MembersInjector<PaidashiApp> create(
      Provider<SettingsStore> domainProvider,
      Provider<CookieSession> systemBeanProvider,
      Provider<RootToolManager> helperProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<SimpleHttpClient> netProvider,
      Provider<UserInfo> coreBeanProvider,
      Provider<HttpParamsFactory> netRequestProvider) {
    return new AppMembersInjector(
        domainProvider,
        systemBeanProvider,
        helperProvider,
        sharedPrefsProvider,
        netProvider,
        coreBeanProvider,
        netRequestProvider);
  }

  /**
   * These single-field helpers skip the null check that injectMembers performs, so a null instance
   * throws a NullPointerException on the field write.
   */
  public static void injectDomain(PaidashiApp instance, Provider<SettingsStore> domainProvider) {
    instance.domain = domainProvider.get();
  }

  public static void injectSystemBean(PaidashiApp instance, Provider<CookieSession> systemBeanProvider) {
    instance.cookieSession = systemBeanProvider.get();
  }

  public static void injectHelper(PaidashiApp instance, Provider<RootToolManager> helperProvider) {
    instance.rootToolManager = helperProvider.get();
  }

  public static void injectPreferences(PaidashiApp instance, Provider<SharedPreferences> sharedPrefsProvider) {
    instance.accountPrefs = sharedPrefsProvider.get();
  }

  public static void injectCoreBean(PaidashiApp instance, Provider<UserInfo> coreBeanProvider) {
    instance.userProfile = coreBeanProvider.get();
  }
}
