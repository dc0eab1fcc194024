/*
 * Hands out the ORMLite Dao for TrunkVO rows, keyed by Integer. It gets a DatabaseHelper from its
 * provider per request and hands it to DaoModule.provideTrunkDao.
 */
package com.privetix.paidashicore.dao.provider;

import com.privetix.paidashicore.bean.database.DatabaseHelper;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrunkVODaoFactory implements Factory<Dao<TrunkVO, Integer>> {
  private final DaoModule module;

  private final Provider<DatabaseHelper> provider;

  public TrunkVODaoFactory(
      DaoModule module,
      Provider<DatabaseHelper> provider) {  
    // The asserts run only under enabled assertions. Otherwise a null argument is stored and
    // breaks at the first get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Each get() goes through the module anew, with no caching in this factory. A null Dao is
   * reported as a NullPointerException with the message below.
   */
  @Override
  public Dao<TrunkVO, Integer> get() {  
    return Preconditions.checkNotNull(
        module.provideTrunkDao(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dao<TrunkVO, Integer>> create(
      DaoModule module,
      Provider<DatabaseHelper> provider) {   
     return new TrunkVODaoFactory(module, provider);
  }
}
