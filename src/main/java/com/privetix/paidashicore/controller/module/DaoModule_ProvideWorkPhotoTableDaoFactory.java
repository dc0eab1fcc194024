/*
 * Provides Dagger with the Integer-keyed ORMLite Dao for WorkPhotoTable. Every get() builds it
 * through DaoModule.provideWorkPhotoTableDao, using the IDatabaseManager that dbManagerProvider
 * hands back at that time.
 */
package com.privetix.paidashicore.controller.module;

import com.privetix.paidashicore.bean.db.IDatabaseManager;
import com.privetix.paidashicore.domain.table.WorkPhotoTable;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideWorkPhotoTableDaoFactory implements Factory<Dao<WorkPhotoTable, Integer>> {
  private final DaoModule module;
  private final Provider<IDatabaseManager> dbManagerProvider;

  public DaoModule_ProvideWorkPhotoTableDaoFactory(DaoModule module,
      Provider<IDatabaseManager> dbManagerProvider) {
    // These asserts run only with assertions switched on, so a null argument may instead fail on
    // the first call to get().
    assert module != null;
    this.module = module;
    assert dbManagerProvider != null;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override 
  public Dao<WorkPhotoTable, Integer> get() {
    // The factory keeps no Dao of its own, so each call goes back to the module, and checkNotNull
    // throws NullPointerException if it returns null.
    return Preconditions.checkNotNull(
        module.provideWorkPhotoTableDao(dbManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dao<WorkPhotoTable, Integer>> create(DaoModule module,
      Provider<IDatabaseManager> dbManagerProvider) {
    return new DaoModule_ProvideWorkPhotoTableDaoFactory(module, dbManagerProvider);
  }
}
