/*
 * Dagger factory for KeyValueStore that, on every get(), asks storageProvider for a GoplayStorage
 * and passes it through GoplayBeanModule.provideGoplayStorage.
 */
package com.privetix.system.beans.storage.module;

import com.privetix.system.beans.storage.KeyValueStore;
import com.privetix.system.beans.storage.file.GoplayStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoplayBeanModuleFactory implements Factory<KeyValueStore> {
  private final GoplayBeanModule module;
  /**
   * No instance is cached here, so whether get() returns a new or a shared store depends on this
   * provider.
   */
  private final Provider<GoplayStorage> storageProvider;

  public GoplayBeanModuleFactory(GoplayBeanModule module, Provider<GoplayStorage> storageProvider) {  
    assert module != null;
    this.module = module;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override
  public KeyValueStore get() {  
    // The module returns its argument unchanged, so this check throws NullPointerException only
    // when storageProvider yields null.
    return Preconditions.checkNotNull(
        module.provideGoplayStorage(storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KeyValueStore> create(GoplayBeanModule module, Provider<GoplayStorage> storageProvider) {  
    return new GoplayBeanModuleFactory(module, storageProvider);
  }
}
