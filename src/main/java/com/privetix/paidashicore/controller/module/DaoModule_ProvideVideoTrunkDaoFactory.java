/*
 * Supplies Dagger with the Integer-keyed ORMLite Dao for VideoTrunk. Each get() passes the
 * IDatabaseManager from dbManagerProvider to DaoModule.provideVideoTrunkDao and rejects a null
 * result.
 */
package com.privetix.paidashicore.controller.module;

import com.privetix.paidashicore.bean.db.IDatabaseManager;
import com.privetix.paidashicore.domain.table.VideoTrunk;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideVideoTrunkDaoFactory implements Factory<Dao<VideoTrunk, Integer>> {
  private final DaoModule module;
  private final Provider<IDatabaseManager> dbManagerProvider;

  public DaoModule_ProvideVideoTrunkDaoFactory(DaoModule module,
      Provider<IDatabaseManager> dbManagerProvider) {
    // These checks fire only with assertions enabled, so without them a null module or provider is
    // caught only on the first get().
    assert module != null;
    this.module = module;
    assert dbManagerProvider != null;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override 
  public Dao<VideoTrunk, Integer> get() {
    // The provider is resolved on every call rather than once in the constructor, and checkNotNull
    // turns a null Dao into a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideVideoTrunkDao(dbManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dao<VideoTrunk, Integer>> create(DaoModule module,
      Provider<IDatabaseManager> dbManagerProvider) {
    return new DaoModule_ProvideVideoTrunkDaoFactory(module, dbManagerProvider);
  }
}
