/*
 * Gives Dagger a RotationManager. On each get(), it calls
 * PaidashiCoreModule.proviceRotationManager with the Context that contextProvider returns at that
 * moment.
 */
package com.privetix.paidashicore.controller.module;

import android.content.Context;

import com.privetix.paidashicore.infrastructure.common.RotationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaidashiCoreModule_ProviceRotationManagerFactory implements Factory<RotationManager> {
  private final PaidashiCoreModule module;
  private final Provider<Context> contextProvider;

  public PaidashiCoreModule_ProviceRotationManagerFactory(PaidashiCoreModule module,
      Provider<Context> contextProvider) {
    // These asserts only act when assertions are on; otherwise a null module or provider fails on
    // the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override 
  public RotationManager get() {
    // The factory keeps no RotationManager, so each call asks the module again, and a null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.proviceRotationManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RotationManager> create(PaidashiCoreModule module,
      Provider<Context> contextProvider) {
    return new PaidashiCoreModule_ProviceRotationManagerFactory(module, contextProvider);
  }
}
