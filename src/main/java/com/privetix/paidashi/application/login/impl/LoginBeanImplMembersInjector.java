/*
 * Keeps one Provider for each injected field of LoginBeanImpl and, on injectMembers, copies a
 * value from each provider into the matching field. The static inject helpers set a single field
 * from its provider.
 */
package com.privetix.paidashi.application.login.impl;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.paidashicore.bean.UserInfo;
import com.privetix.system.api.ShareTexts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginBeanImplMembersInjector implements MembersInjector<LoginBeanImpl> {
  private final Provider<SimpleHttpClient> httpClientProvider;
  private final Provider<HttpParamsFactory> requestFactoryProvider;
  private final Provider<UserInfo> userBeanProvider;
  private final Provider<ShareTexts> appConfigProvider;

  public LoginBeanImplMembersInjector(Provider<SimpleHttpClient> httpClientProvider,
      Provider<HttpParamsFactory> requestFactoryProvider, Provider<UserInfo> userBeanProvider,
      Provider<ShareTexts> appConfigProvider) {  
    // The asserts run only when JVM assertions are enabled; otherwise a null provider fails later,
    // at its first get() call.
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert requestFactoryProvider != null;
    this.requestFactoryProvider = requestFactoryProvider;
    assert userBeanProvider != null;
    this.userBeanProvider = userBeanProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public void injectMembers(LoginBeanImpl instance) {  
    // A null instance is rejected before any provider is queried, so no provider side effects take
    // place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again. Whether different LoginBeanImpl instances share one
    // UserInfo depends on the provider's scope, and that matters because every callback writes
    // login state into userBean.
    instance.httpClient = httpClientProvider.get();
    instance.requestFactory = requestFactoryProvider.get();
    instance.userBean = userBeanProvider.get();
    instance.appConfig = appConfigProvider.get();
  }

  public static MembersInjector<LoginBeanImpl> create(
      Provider<SimpleHttpClient> httpClientProvider,
      Provider<HttpParamsFactory> requestFactoryProvider,
      Provider<UserInfo> userBeanProvider,
      Provider<ShareTexts> appConfigProvider) {
    return new LoginBeanImplMembersInjector(
        httpClientProvider,
        requestFactoryProvider,
        userBeanProvider,
        appConfigProvider);
  }

  /**
   * The single-field helpers take any instance and do not check it for null; a null instance
   * throws on the field write.
   */
  public static void injectHttpClient(
      LoginBeanImpl instance, Provider<SimpleHttpClient> httpClientProvider) {
    instance.httpClient = httpClientProvider.get();
  }

  public static void injectRequestFactory(
      LoginBeanImpl instance, Provider<HttpParamsFactory> requestFactoryProvider) {
    instance.requestFactory = requestFactoryProvider.get();
  }

  public static void injectUserBean(
      LoginBeanImpl instance, Provider<UserInfo> userBeanProvider) {
    instance.userBean = userBeanProvider.get();
  }

  public static void injectAppConfig(
      LoginBeanImpl instance, Provider<ShareTexts> appConfigProvider) {
    instance.appConfig = appConfigProvider.get();
  }
}
