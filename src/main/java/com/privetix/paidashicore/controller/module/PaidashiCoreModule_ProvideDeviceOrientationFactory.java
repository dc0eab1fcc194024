/*
 * Hands Dagger a DeviceOrientation. On each get(), PaidashiCoreModule.provideDeviceOrientation is
 * called with the Context from contextProvider.
 */
package com.privetix.paidashicore.controller.module;

import android.content.Context;

import com.privetix.paidashicore.infrastructure.common.DeviceOrientation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaidashiCoreModule_ProvideDeviceOrientationFactory implements Factory<DeviceOrientation> {
  private final PaidashiCoreModule module;
  private final Provider<Context> contextProvider;

  public PaidashiCoreModule_ProvideDeviceOrientationFactory(PaidashiCoreModule module,
      Provider<Context> contextProvider) {
    // Assertions must be enabled for these null checks to run; without them, a null argument
    // surfaces only when get() is called.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override 
  public DeviceOrientation get() {
    // No DeviceOrientation is kept here, so each call resolves the context and asks the module
    // again. checkNotNull throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        module.provideDeviceOrientation(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceOrientation> create(PaidashiCoreModule module,
      Provider<Context> contextProvider) {
    return new PaidashiCoreModule_ProvideDeviceOrientationFactory(module, contextProvider);
  }
}
