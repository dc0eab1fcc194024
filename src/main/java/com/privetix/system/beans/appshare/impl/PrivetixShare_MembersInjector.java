/*
 * Sets the inherited applicatonContext field on a PrivetixShare from a Context provider. The share
 * cannot locate its directory until this step has run.
 */
package com.privetix.system.beans.appshare.impl;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivetixShare_MembersInjector implements MembersInjector<PrivetixShare> {
  private final Provider<Context> applicatonContextProvider;

  public PrivetixShare_MembersInjector(Provider<Context> applicatonContextProvider) {  
    assert applicatonContextProvider != null;
    this.applicatonContextProvider = applicatonContextProvider;
  }

  public static MembersInjector<PrivetixShare> create(Provider<Context> applicatonContextProvider) {  
    return new PrivetixShare_MembersInjector(applicatonContextProvider);
  }

  @Override
  public void injectMembers(PrivetixShare instance) {  
    // Null targets are rejected with NullPointerException before the provider is asked for a
    // Context.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.applicatonContext = applicatonContextProvider.get();
  }

}
