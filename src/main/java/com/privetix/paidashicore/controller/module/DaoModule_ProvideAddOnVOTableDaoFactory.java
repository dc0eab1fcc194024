/*
 * Dagger factory for the AddOnVOTable DAO. get() asks its provider for an IDatabaseManager and
 * hands it to DaoModule.provideAddOnVOTableDao. A SQLException from the lookup arrives here
 * already wrapped in a RuntimeException and passes through uncaught.
 */
package com.privetix.paidashicore.controller.module;

import com.privetix.paidashicore.bean.db.IDatabaseManager;
import com.privetix.paidashicore.story.datacenter.table.AddOnVOTable;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideAddOnVOTableDaoFactory
    implements Factory<Dao<AddOnVOTable, Integer>> {
  private final DaoModule module;
  private final Provider<IDatabaseManager> dbManagerProvider;

  public DaoModule_ProvideAddOnVOTableDaoFactory(
      DaoModule module, Provider<IDatabaseManager> dbManagerProvider) {
    assert module != null;
    this.module = module;
    assert dbManagerProvider != null;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public Dao<AddOnVOTable, Integer> get() {
    return Preconditions.checkNotNull(
        module.provideAddOnVOTableDao(dbManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only forwards to the constructor, so it adds no checks beyond the constructor's asserts.
   */
  public static Factory<Dao<AddOnVOTable, Integer>> create(
      DaoModule module, Provider<IDatabaseManager> dbManagerProvider) {
    return new DaoModule_ProvideAddOnVOTableDaoFactory(module, dbManagerProvider);
  }
}
