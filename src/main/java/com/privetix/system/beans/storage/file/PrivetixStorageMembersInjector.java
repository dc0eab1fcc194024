/*
 * A PrivetixStorageFactory built with this injector applies it to each new store it creates. Each
 * injection asks contextProvider for a Context, so the stored value is whatever that Provider
 * returns at that moment.
 */
package com.privetix.system.beans.storage.file;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the context field that PrivetixStorage inherits from BaseFileStorage. Without it, the store
 * cannot resolve its privetixCommon folder.
 */
public final class PrivetixStorageMembersInjector implements MembersInjector<PrivetixStorage> {
  private final Provider<Context> contextProvider;

  /**
   * The assert runs only when assertions are enabled; otherwise a null provider is accepted here
   * and fails at the first injection.
   */
  public PrivetixStorageMembersInjector(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(PrivetixStorage instance) {  
    injectPrivetixStorage(instance);
  }

  public static MembersInjector<PrivetixStorage> create(Provider<Context> contextProvider) {  
    return new PrivetixStorageMembersInjector(contextProvider);
  }

  public void injectPrivetixStorage(PrivetixStorage instance) {  
    // A null instance is rejected before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }
}
