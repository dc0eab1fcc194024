/*
 * Provides Dagger with an IStatisticsManager by calling
 * PaidashiCoreModule.provideStatisticsManager on every get(). The module needs no other inputs to
 * build it.
 */
package com.privetix.paidashicore.controller.module;

import com.privetix.system.beans.statistics.IStatisticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaidashiCoreModule_ProvideStatisticsManagerFactory implements Factory<IStatisticsManager> {
  private final PaidashiCoreModule module;

  public PaidashiCoreModule_ProvideStatisticsManagerFactory(PaidashiCoreModule module) {  
    // The null check depends on assertions being on; otherwise a null module surfaces as an error
    // inside get().
    assert module != null;
    this.module = module;
  }

  @Override 
  public IStatisticsManager get() {
    // The module creates a new statistics agent on each call. checkNotNull raises
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        module.provideStatisticsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IStatisticsManager> create(PaidashiCoreModule module) {
    return new PaidashiCoreModule_ProvideStatisticsManagerFactory(module);
  }
}
