/*
 * Dagger members injector that fills the context field of a BaseFileStorage with a value taken
 * from the Provider at each injection. injectMembers delegates to injectBaseStorage, which throws
 * NullPointerException for a null instance before touching the provider. The static injectContext
 * sets the same field with a provider passed in and has no such check, so a null instance fails on
 * the field write.
 */
package com.privetix.system.beans.storage.file;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseStorageMembersInjector implements MembersInjector<BaseFileStorage> {
  private final Provider<Context> contextProvider;

  public BaseStorageMembersInjector(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(BaseFileStorage instance) {  
    injectBaseStorage(instance);
  }

  public static MembersInjector<BaseFileStorage> create(Provider<Context> contextProvider) {  
    return new BaseStorageMembersInjector(contextProvider);
  }

  public void injectBaseStorage(BaseFileStorage instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  public static void injectContext(BaseFileStorage instance, Provider<Context> contextProvider) {  
    instance.context = contextProvider.get();
  }
}
