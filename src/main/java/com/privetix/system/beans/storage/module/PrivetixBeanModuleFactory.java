/*
 * Binds the KeyValueStore type to PrivetixStorage; the module returns its argument unchanged, so
 * the store behaves exactly as PrivetixStorage does.
 */
package com.privetix.system.beans.storage.module;

import com.privetix.system.beans.storage.KeyValueStore;
import com.privetix.system.beans.storage.file.PrivetixStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the KeyValueStore binding: it passes the PrivetixStorage from storageProvider
 * through PrivetixBeanModule on every get().
 */
public final class PrivetixBeanModuleFactory implements Factory<KeyValueStore> {
  private final PrivetixBeanModule module;
  /**
   * Queried on every get() with no caching here, so this provider decides whether callers share
   * one store or each get a new one.
   */
  private final Provider<PrivetixStorage> storageProvider;

  public PrivetixBeanModuleFactory(PrivetixBeanModule module, Provider<PrivetixStorage> storageProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise null arguments are
    // accepted and fail later inside get().
    assert module != null;
    this.module = module;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override
  public KeyValueStore get() {  
    // If the provider yields null the module passes it straight through, and checkNotNull then
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePrivetixStorage(storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KeyValueStore> create(PrivetixBeanModule module, Provider<PrivetixStorage> storageProvider) {  
    return new PrivetixBeanModuleFactory(module, storageProvider);
  }
}
