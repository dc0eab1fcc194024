/*
 * Fills the application Context field of AbsTestLoginerBy3rd from a provider. injectMembers checks
 * for a null instance, while the static helper assigns directly.
 */
package com.privetix.system.beans.loginer.impl;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbsTestLoginerBy3rd_MembersInjector implements MembersInjector<AbsTestLoginerBy3rd> {
  private final Provider<Context> applicatonContextProvider;

  public AbsTestLoginerBy3rd_MembersInjector(Provider<Context> applicatonContextProvider) {  
    // Checked only with assertions enabled.
    assert applicatonContextProvider != null;
    this.applicatonContextProvider = applicatonContextProvider;
  }

  public static MembersInjector<AbsTestLoginerBy3rd> create(Provider<Context> applicatonContextProvider) {  
      return new AbsTestLoginerBy3rd_MembersInjector(applicatonContextProvider);
  }

  @Override
  public void injectMembers(AbsTestLoginerBy3rd instance) {  
    // A null instance is rejected here with a message rather than failing later on assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.applicatonContext = applicatonContextProvider.get();
  }

  public static void injectApplicatonContext(AbsTestLoginerBy3rd instance, Provider<Context> applicatonContextProvider) {  
    instance.applicatonContext = applicatonContextProvider.get();
  }
}
