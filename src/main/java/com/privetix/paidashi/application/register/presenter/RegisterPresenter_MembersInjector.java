/*
 * Fills RegisterPresenter's three @Inject fields from Providers. injectMembers sets all three in
 * one call, while each static inject method sets just one field on an existing instance. Every
 * field is read from its Provider at the moment of injection, so whether presenters share one
 * client, factory or UserInfo depends on how those Providers are bound.
 */
package com.privetix.paidashi.application.register.presenter;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.paidashicore.bean.UserInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPresenter_MembersInjector implements MembersInjector<RegisterPresenter> {
  private final Provider<SimpleHttpClient> httpClientProvider;
  private final Provider<HttpParamsFactory> requestParamsFactoryProvider;
  private final Provider<UserInfo> userInfoProvider;

  public RegisterPresenter_MembersInjector(
      Provider<SimpleHttpClient> httpClientProvider,
      Provider<HttpParamsFactory> requestParamsFactoryProvider,
      Provider<UserInfo> userInfoProvider) {
    // These asserts reject null providers only when Java assertions are enabled; otherwise a null
    // provider shows up as a NullPointerException during injection.
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert requestParamsFactoryProvider != null;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public void injectMembers(RegisterPresenter instance) {
    // A null instance fails fast with a descriptive NullPointerException, before any Provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.httpClient = httpClientProvider.get();
    instance.requestParamsFactory = requestParamsFactoryProvider.get();
    instance.userInfo = userInfoProvider.get();
  }

  public static MembersInjector<RegisterPresenter> create(
      Provider<SimpleHttpClient> httpClientProvider,
      Provider<HttpParamsFactory> requestParamsFactoryProvider,
      Provider<UserInfo> userInfoProvider) {
    return new RegisterPresenter_MembersInjector(
        httpClientProvider, requestParamsFactoryProvider, userInfoProvider);
  }

  /**
   * Unlike injectMembers, the static setters do not check instance for null, so a null instance
   * throws a plain NullPointerException.
   */
  public static void injectHttpClient(
      RegisterPresenter instance, Provider<SimpleHttpClient> httpClientProvider) {
    instance.httpClient = httpClientProvider.get();
  }

  public static void injectRequestParamsFactory(
      RegisterPresenter instance, Provider<HttpParamsFactory> requestParamsFactoryProvider) {
    instance.requestParamsFactory = requestParamsFactoryProvider.get();
  }

  public static void injectUserInfo(
      RegisterPresenter instance, Provider<UserInfo> userInfoProvider) {
    instance.userInfo = userInfoProvider.get();
  }
}
