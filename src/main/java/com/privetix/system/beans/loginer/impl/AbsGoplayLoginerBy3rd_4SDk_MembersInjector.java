/*
 * Injects the two Context fields of AbsGoplayLoginerBy3rd_4SDk from the providers it is given.
 * injectMembers fills the application context first, then the package context. The static helpers
 * set one field each.
 */
package com.privetix.system.beans.loginer.impl;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbsGoplayLoginerBy3rd_4SDk_MembersInjector implements MembersInjector<AbsGoplayLoginerBy3rd_4SDk> {
  private final Provider<Context> applicatonContextProvider;
  private final Provider<Context> packageContextProvider;

  public AbsGoplayLoginerBy3rd_4SDk_MembersInjector(Provider<Context> applicatonContextProvider, Provider<Context> packageContextProvider) {  
    // Checked only when assertions are enabled.
    assert applicatonContextProvider != null;
    this.applicatonContextProvider = applicatonContextProvider;
    assert packageContextProvider != null;
    this.packageContextProvider = packageContextProvider;
  }

  public static MembersInjector<AbsGoplayLoginerBy3rd_4SDk> create(Provider<Context> applicatonContextProvider, Provider<Context> packageContextProvider) {  
      return new AbsGoplayLoginerBy3rd_4SDk_MembersInjector(applicatonContextProvider, packageContextProvider);
  }

  @Override
  public void injectMembers(AbsGoplayLoginerBy3rd_4SDk instance) {  
    // Rejects a null instance before touching any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() on each provider, so the two contexts may be distinct objects.
    instance.applicatonContext = applicatonContextProvider.get();
    instance.packageContext = packageContextProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check the instance for null, so a null instance
   * fails with a plain NullPointerException when the field is assigned.
   */
  public static void injectApplicatonContext(AbsGoplayLoginerBy3rd_4SDk instance, Provider<Context> applicatonContextProvider) {  
    instance.applicatonContext = applicatonContextProvider.get();
  }

  public static void injectPackageContext(AbsGoplayLoginerBy3rd_4SDk instance, Provider<Context> packageContextProvider) {  
    instance.packageContext = packageContextProvider.get();
  }
}
