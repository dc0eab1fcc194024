/*
 * Factory for ServiceModule's ShareLauncher binding: get takes a LoginManager2 from the provider,
 * passes it to provideShareLauncher and throws NullPointerException if the result is null.
 */
package com.privetix.system.modules;

import com.privetix.system.api.ShareLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModuleFactory implements Factory<ShareLauncher> {
  private final ServiceModule module;
  private final Provider<com.privetix.system.shareLogin.LoginManager2> provider;
  
  public ServiceModuleFactory(ServiceModule module, Provider<com.privetix.system.shareLogin.LoginManager2> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ShareLauncher get() {  
    // AltLinkModuleFactory produces the same ShareLauncher type from the same LoginManager2 input,
    // so which of the two runs depends on which module the component installs.
    return Preconditions.checkNotNull(
        module.provideShareLauncher(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareLauncher> create(ServiceModule module, Provider<com.privetix.system.shareLogin.LoginManager2> provider) {  
    return new ServiceModuleFactory(module, provider);
  }
}
