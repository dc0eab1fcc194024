/*
 * Dagger factory that yields an IStatisticsManager by delegating each get() to the module's
 * provideStatisticsManager, with create as its static constructor.
 */
package com.privetix.system.beans.statistics.module;

import com.privetix.system.beans.statistics.IStatisticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrivetixStatisticsModule_ProvideStatisticsManagerFactory
    implements Factory<IStatisticsManager> {
  private final PrivetixStatisticsModule module;

  public PrivetixStatisticsModule_ProvideStatisticsManagerFactory(
      PrivetixStatisticsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IStatisticsManager get() {
    // The module is asked again on every get(), so any reuse is up to the module; a null result
    // throws with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.provideStatisticsManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IStatisticsManager> create(PrivetixStatisticsModule module) {
    return new PrivetixStatisticsModule_ProvideStatisticsManagerFactory(module);
  }
}
