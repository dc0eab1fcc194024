/*
 * Gives Dagger a RootManager built by PaidashiCoreModule.provideRootManager on each get(), with no
 * inputs besides the module.
 */
package com.privetix.paidashicore.controller.module;

import com.privetix.paidashicore.infrastructure.common.RootManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaidashiCoreModule_ProvideRootManagerFactory implements Factory<RootManager> {
  private final PaidashiCoreModule module;

  public PaidashiCoreModule_ProvideRootManagerFactory(PaidashiCoreModule module) {  
    // This assert only runs when assertions are enabled; otherwise a null module is found only in
    // get().
    assert module != null;
    this.module = module;
  }

  @Override 
  public RootManager get() {
    // Each call yields a new RootManager from the module. A null return throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideRootManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RootManager> create(PaidashiCoreModule module) {
    return new PaidashiCoreModule_ProvideRootManagerFactory(module);
  }
}
