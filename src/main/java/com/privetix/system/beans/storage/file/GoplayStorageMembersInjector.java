/*
 * Sets the context field that GoplayStorage inherits from BaseFileStorage, taking a fresh value
 * from the Provider at each injection. injectMembers delegates to injectGoplayStorage, which
 * throws NullPointerException for a null instance before asking the provider.
 */
package com.privetix.system.beans.storage.file;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoplayStorageMembersInjector implements MembersInjector<GoplayStorage> {
  private final Provider<Context> contextProvider;

  public GoplayStorageMembersInjector(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(GoplayStorage instance) {  
    injectGoplayStorage(instance);
  }

  public static MembersInjector<GoplayStorage> create(Provider<Context> contextProvider) {  
    return new GoplayStorageMembersInjector(contextProvider);
  }

  public void injectGoplayStorage(GoplayStorage instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Without this value the store cannot resolve its goplayCommon folder, and every read returns
    // null.
    instance.context = contextProvider.get();
  }
}
