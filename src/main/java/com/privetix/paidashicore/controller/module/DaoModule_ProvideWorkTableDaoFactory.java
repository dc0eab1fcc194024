/*
 * Gives Dagger the ORMLite Dao for WorkTable keyed by Integer. Each get() resolves an
 * IDatabaseManager from dbManagerProvider and has DaoModule.provideWorkTableDao build the Dao,
 * which may not be null.
 */
package com.privetix.paidashicore.controller.module;

import com.privetix.paidashicore.bean.db.IDatabaseManager;
import com.privetix.paidashicore.story.datacenter.table.WorkTable;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideWorkTableDaoFactory implements Factory<Dao<WorkTable, Integer>> {
  private final DaoModule module;
  private final Provider<IDatabaseManager> dbManagerProvider;

  public DaoModule_ProvideWorkTableDaoFactory(DaoModule module,
      Provider<IDatabaseManager> dbManagerProvider) {
    // The null checks depend on assertions being enabled; without them, a null module or provider
    // is only detected inside get().
    assert module != null;
    this.module = module;
    assert dbManagerProvider != null;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override 
  public Dao<WorkTable, Integer> get() {
    // The provider is read on every call, not captured once, and a null result from the module
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideWorkTableDao(dbManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dao<WorkTable, Integer>> create(DaoModule module,
      Provider<IDatabaseManager> dbManagerProvider) {
    return new DaoModule_ProvideWorkTableDaoFactory(module, dbManagerProvider);
  }
}
