/*
 * Sets the inherited applicatonContext field on a GoplayShare from a Context provider. The share
 * cannot locate its directory until this step has run.
 */
package com.privetix.system.beans.appshare.impl;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoplayShare_MembersInjector implements MembersInjector<GoplayShare> {
  private final Provider<Context> applicatonContextProvider;

  public GoplayShare_MembersInjector(Provider<Context> applicatonContextProvider) {  
    assert applicatonContextProvider != null;
    this.applicatonContextProvider = applicatonContextProvider;
  }

  public static MembersInjector<GoplayShare> create(Provider<Context> applicatonContextProvider) {  
    return new GoplayShare_MembersInjector(applicatonContextProvider);
  }

  @Override
  public void injectMembers(GoplayShare instance) {  
    // Null targets are rejected with NullPointerException before the provider is asked for a
    // Context.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.applicatonContext = applicatonContextProvider.get();
  }

}
