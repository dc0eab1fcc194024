/*
 * Sets both Context fields of a BaseOAuthLogin, appContext and packageContext, from two separate
 * providers. injectMembers and injectFields fill both fields after rejecting a null instance. The
 * two static helpers each set one field from the provider they are given and skip the null check,
 * so a null instance fails at the field write. injectFields accepts any subclass, such as
 * FacebookLogin, GoogleLogin or TwitterLogin.
 */
package com.privetix.system.beans.login;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginMembersInjector implements MembersInjector<BaseOAuthLogin> {
  private final Provider<Context> appContextProvider;
  private final Provider<Context> packageContextProvider;
  
  @Override
  public void injectMembers(BaseOAuthLogin instance) {
    injectFields(instance);
  }

  public LoginMembersInjector(Provider<Context> appContextProvider, Provider<Context> packageContextProvider) {  
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
    assert packageContextProvider != null;
    this.packageContextProvider = packageContextProvider;
  }

  public static MembersInjector<BaseOAuthLogin> create(Provider<Context> appContextProvider, Provider<Context> packageContextProvider) {  
    return new LoginMembersInjector(appContextProvider, packageContextProvider);
  }

  public void injectFields(BaseOAuthLogin instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // appContext is written before packageContext, and each provider is asked once per call.
    instance.appContext = appContextProvider.get();
    instance.packageContext = packageContextProvider.get();
  }

  public static void injectAppContext(BaseOAuthLogin instance, Provider<Context> appContextProvider) {  
    instance.appContext = appContextProvider.get();
  }

  public static void injectPackageContext(BaseOAuthLogin instance, Provider<Context> packageContextProvider) {
    instance.packageContext = packageContextProvider.get();
  }
}
