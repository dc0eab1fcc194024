/*
 * Dagger factory behind SecondaryModule's ShareResultFactory binding. It stores the module and a
 * LoginManager provider given at construction, and on get returns provideShareResultFactory
 * applied to the value provider.get() returns on that call.
 */
package com.privetix.system.modules;

import com.privetix.system.api.ShareResultFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecondaryModuleFactory implements Factory<ShareResultFactory> {
  private final SecondaryModule module;
  private final Provider<com.privetix.system.shareLogin.LoginManager> provider;
  
  /**
   * provideShareResultFactory is an instance method, so the module object is kept and called on
   * every get rather than used statically.
   */
  public SecondaryModuleFactory(SecondaryModule module, Provider<com.privetix.system.shareLogin.LoginManager> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ShareResultFactory get() {  
    // Nothing is cached here; a null from provideShareResultFactory throws at once.
    return Preconditions.checkNotNull(
        module.provideShareResultFactory(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareResultFactory> create(SecondaryModule module, Provider<com.privetix.system.shareLogin.LoginManager> provider) {  
    return new SecondaryModuleFactory(module, provider);
  }
}
