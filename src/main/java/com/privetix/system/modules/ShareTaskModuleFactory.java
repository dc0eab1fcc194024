/*
 * Produces IShareTaskManager for ShareTaskModule by calling provideShareTask with the
 * ShareTaskManager the provider returns. It fails with NullPointerException if that result is
 * null.
 */
package com.privetix.system.modules;

import com.privetix.system.managers.IShareTaskManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareTaskModuleFactory implements Factory<IShareTaskManager> {
  private final ShareTaskModule module;
  private final Provider<com.privetix.system.shareLogin.ShareTaskManager> provider;
  
  public ShareTaskModuleFactory(ShareTaskModule module, Provider<com.privetix.system.shareLogin.ShareTaskManager> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public IShareTaskManager get() {  
    return Preconditions.checkNotNull(
        module.provideShareTask(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IShareTaskManager> create(ShareTaskModule module, Provider<com.privetix.system.shareLogin.ShareTaskManager> provider) {  
    return new ShareTaskModuleFactory(module, provider);
  }
}
