/*
 * Dagger factory for IDatabaseManager. Each get() pulls an IDatabaseOpenHelper from the injected
 * provider and passes it to DaoModule.proviceDatabaseManager, keeping nothing between calls.
 */
package com.privetix.paidashicore.controller.module;

import com.privetix.paidashicore.bean.db.IDatabaseManager;
import com.privetix.paidashicore.bean.db.IDatabaseOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProviceDatabaseManagerFactory implements Factory<IDatabaseManager> {
  private final DaoModule module;
  private final Provider<IDatabaseOpenHelper> dbhelperProvider;

  public DaoModule_ProviceDatabaseManagerFactory(
      DaoModule module, Provider<IDatabaseOpenHelper> dbhelperProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null argument is stored and
    // fails with a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert dbhelperProvider != null;
    this.dbhelperProvider = dbhelperProvider;
  }

  @Override
  public IDatabaseManager get() {
    return Preconditions.checkNotNull(
        module.proviceDatabaseManager(dbhelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDatabaseManager> create(
      DaoModule module, Provider<IDatabaseOpenHelper> dbhelperProvider) {
    return new DaoModule_ProviceDatabaseManagerFactory(module, dbhelperProvider);
  }
}
