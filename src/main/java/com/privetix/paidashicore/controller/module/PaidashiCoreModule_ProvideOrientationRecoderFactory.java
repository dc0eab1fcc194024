/*
 * Supplies Dagger with an OrientationRecoder by calling
 * PaidashiCoreModule.provideOrientationRecoder on each get(). It needs no other dependency.
 */
package com.privetix.paidashicore.controller.module;

import com.privetix.paidashicore.infrastructure.common.OrientationRecoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaidashiCoreModule_ProvideOrientationRecoderFactory implements Factory<OrientationRecoder> {
  private final PaidashiCoreModule module;

  public PaidashiCoreModule_ProvideOrientationRecoderFactory(PaidashiCoreModule module) {  
    // Only enforced when assertions are enabled; a null module would otherwise fail at get().
    assert module != null;
    this.module = module;
  }

  @Override 
  public OrientationRecoder get() {
    // The module builds a new object on every call here, and checkNotNull throws
    // NullPointerException if it ever returns null.
    return Preconditions.checkNotNull(
        module.provideOrientationRecoder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrientationRecoder> create(PaidashiCoreModule module) {
    return new PaidashiCoreModule_ProvideOrientationRecoderFactory(module);
  }
}
