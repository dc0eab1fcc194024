/*
 * Dagger factory for the TrunkVO DAO. get() takes an IDatabaseManager from its provider and calls
 * DaoModule.provideTrunkVODao with it, holding no DAO between calls.
 */
package com.privetix.paidashicore.controller.module;

import com.privetix.paidashicore.bean.db.IDatabaseManager;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideTrunkVODaoFactory
    implements Factory<Dao<TrunkVO, Integer>> {
  private final DaoModule module;
  private final Provider<IDatabaseManager> dbManagerProvider;

  public DaoModule_ProvideTrunkVODaoFactory(
      DaoModule module, Provider<IDatabaseManager> dbManagerProvider) {
    // These asserts are the only argument checks, and they run only with assertions enabled.
    // Otherwise a null slips through and fails on the first get().
    assert module != null;
    this.module = module;
    assert dbManagerProvider != null;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public Dao<TrunkVO, Integer> get() {
    return Preconditions.checkNotNull(
        module.provideTrunkVODao(dbManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dao<TrunkVO, Integer>> create(
      DaoModule module, Provider<IDatabaseManager> dbManagerProvider) {
    return new DaoModule_ProvideTrunkVODaoFactory(module, dbManagerProvider);
  }
}
