/*
 * Backs the Android-id loginer interface in the Privetix graph. The Goplay module binds
 * GoplayLoginerByAndroidId here, while this module uses the Privetix class, so the two graphs
 * differ in this binding.
 */
package com.privetix.system.beans.loginer.module;

import com.privetix.system.beans.loginer.ILoginerByAndroidId;
import com.privetix.system.beans.loginer.impl.PrivetixLoginerByAndroidId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ILoginerByAndroidId by passing PrivetixLoginerByAndroidId through the module method.
 */
public final class PrivetixLoginerModule_ProvideILoginerAidFactory implements Factory<ILoginerByAndroidId> {
  private final PrivetixLoginerModule module;
  /**
   * Queried on every get(); this class keeps no instance of its own.
   */
  private final Provider<PrivetixLoginerByAndroidId> privetixLoginerByAndroidIdProvider;

  public PrivetixLoginerModule_ProvideILoginerAidFactory(
      PrivetixLoginerModule module,
      Provider<PrivetixLoginerByAndroidId> privetixLoginerByAndroidIdProvider) {
    // Only active with assertions enabled, so callers must pass non-null arguments themselves.
    assert module != null;
    this.module = module;
    assert privetixLoginerByAndroidIdProvider != null;
    this.privetixLoginerByAndroidIdProvider = privetixLoginerByAndroidIdProvider;
  }

  @Override
  public ILoginerByAndroidId get() {
    // A null from provideILoginerAid throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideILoginerAid(privetixLoginerByAndroidIdProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator returning the same object the constructor would build.
   */
  public static Factory<ILoginerByAndroidId> create(PrivetixLoginerModule module,
      Provider<PrivetixLoginerByAndroidId> privetixLoginerByAndroidIdProvider) {
    return new PrivetixLoginerModule_ProvideILoginerAidFactory(module, privetixLoginerByAndroidIdProvider);
  }
}
