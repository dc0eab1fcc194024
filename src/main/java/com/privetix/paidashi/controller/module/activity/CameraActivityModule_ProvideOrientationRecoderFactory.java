/*
 * Factory that hands out OrientationRecoder objects by calling
 * CameraActivityModule.provideOrientationRecoder on each get(). A null result is rejected with a
 * NullPointerException.
 */
package com.privetix.paidashi.controller.module.activity;

import com.privetix.paidashicore.infrastructure.common.OrientationRecoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CameraActivityModule_ProvideOrientationRecoderFactory implements Factory<OrientationRecoder> {
  private final CameraActivityModule module;

  public CameraActivityModule_ProvideOrientationRecoderFactory(CameraActivityModule module) {
    // The assert only runs when assertions are enabled; otherwise a null module fails later,
    // inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public OrientationRecoder get() {
    // Nothing is cached here, so every get() builds a new instance.
    return Preconditions.checkNotNull(
        module.provideOrientationRecoder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrientationRecoder> create(CameraActivityModule module) {
    return new CameraActivityModule_ProvideOrientationRecoderFactory(module);
  }
}
