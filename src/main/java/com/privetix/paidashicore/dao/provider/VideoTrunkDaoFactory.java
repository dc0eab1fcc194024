/*
 * Supplies the ORMLite Dao for VideoTrunk rows with Integer ids. get() obtains a DatabaseHelper
 * from the provider and passes it to the module's provideVideoTrunkDao, doing so again on every
 * call.
 */
package com.privetix.paidashicore.dao.provider;

import com.privetix.paidashicore.bean.database.DatabaseHelper;
import com.privetix.paidashicore.domain.table.VideoTrunk;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoTrunkDaoFactory implements Factory<Dao<VideoTrunk, Integer>> {
  private final DaoModule module;
  private final Provider<DatabaseHelper> provider;

  public VideoTrunkDaoFactory(DaoModule module, Provider<DatabaseHelper> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public Dao<VideoTrunk, Integer> get() {  
    // The module must not return null; if it does, this throws a NullPointerException with the
    // message shown.
    return Preconditions.checkNotNull(module.provideVideoTrunkDao(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dao<VideoTrunk, Integer>> create(DaoModule module, Provider<DatabaseHelper> provider) {    return new VideoTrunkDaoFactory(module, provider);  }
}
