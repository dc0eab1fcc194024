/*
 * Creates IShareTaskManager for ScopedShareTaskModule by passing the provider's ShareTaskManager
 * through provideScopedShareTask and refusing a null result.
 */
package com.privetix.system.modules;

import com.privetix.system.managers.IShareTaskManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScopedShareTaskModuleFactory implements Factory<IShareTaskManager> {
  private final ScopedShareTaskModule module;
  private final Provider<com.privetix.system.shareLogin.ShareTaskManager> provider;
  
  public ScopedShareTaskModuleFactory(ScopedShareTaskModule module, Provider<com.privetix.system.shareLogin.ShareTaskManager> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public IShareTaskManager get() {  
    return Preconditions.checkNotNull(
        module.provideScopedShareTask(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IShareTaskManager> create(ScopedShareTaskModule module, Provider<com.privetix.system.shareLogin.ShareTaskManager> provider) {  
    return new ScopedShareTaskModuleFactory(module, provider);
  }
}
