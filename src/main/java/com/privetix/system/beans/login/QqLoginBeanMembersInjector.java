package com.privetix.system.beans.login;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills QqLoginBean's application and package contexts, one get() each.
 */
public final class QqLoginBeanMembersInjector implements MembersInjector<QqLoginBean> {
  private final Provider<Context> appContextProvider;
  private final Provider<Context> packageContextProvider;

  public QqLoginBeanMembersInjector(Provider<Context> appContextProvider, Provider<Context> packageContextProvider) {
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
    assert packageContextProvider != null;
    this.packageContextProvider = packageContextProvider;
  }

  public static MembersInjector<QqLoginBean> create(Provider<Context> appContextProvider,
      Provider<Context> packageContextProvider) {
    return new QqLoginBeanMembersInjector(appContextProvider, packageContextProvider);
  }

  @Override
  public void injectMembers(QqLoginBean instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appContext = appContextProvider.get();
    instance.packageContext = packageContextProvider.get();
  }
}
