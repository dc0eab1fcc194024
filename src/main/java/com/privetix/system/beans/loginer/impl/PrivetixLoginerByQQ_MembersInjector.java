package com.privetix.system.beans.loginer.impl;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivetixLoginerByQQ_MembersInjector implements MembersInjector<PrivetixLoginerByQQ> {
  private final Provider<Context> packageContextProvider;
  private final Provider<Context> applicatonContextProvider;

  public PrivetixLoginerByQQ_MembersInjector(Provider<Context> packageContextProvider, Provider<Context> applicatonContextProvider) {
    assert packageContextProvider != null;
    this.packageContextProvider = packageContextProvider;
    assert applicatonContextProvider != null;
    this.applicatonContextProvider = applicatonContextProvider;
  }

  public static MembersInjector<PrivetixLoginerByQQ> create(Provider<Context> packageContextProvider, Provider<Context> applicatonContextProvider) {
    return new PrivetixLoginerByQQ_MembersInjector(packageContextProvider, applicatonContextProvider);
  }

  @Override
  public void injectMembers(PrivetixLoginerByQQ instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.packageContext = packageContextProvider.get();
    instance.applicatonContext = applicatonContextProvider.get();
  }
}
