/*
 * Supplies ShareLauncher for AggregateModule: get asks the LoginManager3 provider for a value,
 * passes it through provideShareLauncher, and throws NullPointerException on a null result.
 * Nothing is cached, so each get repeats the lookup.
 */
package com.privetix.system.modules;

import com.privetix.system.api.ShareLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AggregateModuleFactory implements Factory<ShareLauncher> {
  private final AggregateModule module;
  private final Provider<com.privetix.system.shareLogin.LoginManager3> provider;
  
  public AggregateModuleFactory(AggregateModule module, Provider<com.privetix.system.shareLogin.LoginManager3> provider) {  
    // These asserts run only when the JVM enables assertions; otherwise a null module or provider
    // fails later, on the first get.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ShareLauncher get() {  
    return Preconditions.checkNotNull(
        module.provideShareLauncher(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareLauncher> create(AggregateModule module, Provider<com.privetix.system.shareLogin.LoginManager3> provider) {  
    return new AggregateModuleFactory(module, provider);
  }
}
