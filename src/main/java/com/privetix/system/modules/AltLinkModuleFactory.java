/*
 * Builds ShareLauncher values for AltLinkModule by passing the LoginManager2 from the provider
 * into provideShareLauncher. The static create and the constructor yield the same object; create
 * returns it typed as Factory<ShareLauncher>.
 */
package com.privetix.system.modules;

import com.privetix.system.api.ShareLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AltLinkModuleFactory implements Factory<ShareLauncher> {
  private final AltLinkModule module;
  private final Provider<com.privetix.system.shareLogin.LoginManager2> provider;
  
  public AltLinkModuleFactory(AltLinkModule module, Provider<com.privetix.system.shareLogin.LoginManager2> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ShareLauncher get() {  
    // Uncached: each call takes a new provider value; a null from provideShareLauncher throws.
    return Preconditions.checkNotNull(
        module.provideShareLauncher(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create adds no checks beyond the constructor's asserts, so a null argument is caught here only
   * when assertions are enabled.
   */
  public static Factory<ShareLauncher> create(AltLinkModule module, Provider<com.privetix.system.shareLogin.LoginManager2> provider) {  
    return new AltLinkModuleFactory(module, provider);
  }
}
