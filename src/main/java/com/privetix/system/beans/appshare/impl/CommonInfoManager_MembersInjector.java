/*
 * Fills the applicatonContext field of a CommonInfoManager from a Provider<Context>. This happens
 * either through injectMembers or through the static single-field helper. The provider is queried
 * on each injection, so the Context it returns at that moment is what gets stored.
 */
package com.privetix.system.beans.appshare.impl;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonInfoManager_MembersInjector implements MembersInjector<CommonInfoManager> {
  private final Provider<Context> applicatonContextProvider;

  public CommonInfoManager_MembersInjector(Provider<Context> applicatonContextProvider) {  
    // This assert runs only when assertions are enabled, so a null provider would otherwise
    // surface at the first injection.
    assert applicatonContextProvider != null;
    this.applicatonContextProvider = applicatonContextProvider;
  }

  public static MembersInjector<CommonInfoManager> create(Provider<Context> applicatonContextProvider) {  
    return new CommonInfoManager_MembersInjector(applicatonContextProvider);
  }

  @Override
  public void injectMembers(CommonInfoManager instance) {  
    // The null target is rejected before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.applicatonContext = applicatonContextProvider.get();
  }

  /**
   * This static path skips the null check on instance, so a null instance fails at the assignment.
   */
  public static void injectApplicatonContext(
      CommonInfoManager instance, Provider<Context> applicatonContextProvider) {  
    instance.applicatonContext = applicatonContextProvider.get();
  }
}
