/*
 * Injects the application Context field of AbsGoplayLoginerBy3rd from a provider. It exposes a
 * full injectMembers and a static single-field helper.
 */
package com.privetix.system.beans.loginer.impl;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbsGoplayLoginerBy3rd_MembersInjector implements MembersInjector<AbsGoplayLoginerBy3rd> {
  private final Provider<Context> applicatonContextProvider;

  public AbsGoplayLoginerBy3rd_MembersInjector(Provider<Context> applicatonContextProvider) {  
    // Checked only when assertions are enabled.
    assert applicatonContextProvider != null;
    this.applicatonContextProvider = applicatonContextProvider;
  }

  public static MembersInjector<AbsGoplayLoginerBy3rd> create(Provider<Context> applicatonContextProvider) {  
      return new AbsGoplayLoginerBy3rd_MembersInjector(applicatonContextProvider);
  }

  @Override
  public void injectMembers(AbsGoplayLoginerBy3rd instance) {  
    // Fails fast with a message on a null instance. The static helper below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider on every injection.
    instance.applicatonContext = applicatonContextProvider.get();
  }

  public static void injectApplicatonContext(AbsGoplayLoginerBy3rd instance, Provider<Context> applicatonContextProvider) {  
    instance.applicatonContext = applicatonContextProvider.get();
  }
}
