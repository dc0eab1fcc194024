/*
 * Hands out the ORMLite Dao for VideoWork rows, keyed by Integer. It obtains a DatabaseHelper from
 * its provider per request and passes it to DaoModule.provideVideoWorkDao.
 */
package com.privetix.paidashicore.dao.provider;

import com.privetix.paidashicore.bean.database.DatabaseHelper;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoWorkDaoFactory implements Factory<Dao<VideoWork, Integer>> {
  private final DaoModule module;

  private final Provider<DatabaseHelper> provider;

  public VideoWorkDaoFactory(
      DaoModule module,
      Provider<DatabaseHelper> provider) {  
    // The asserts are evaluated only with assertions enabled. Otherwise a null argument is kept
    // and fails inside get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Each call asks the module again, with no caching in this class. A null Dao is turned into a
   * NullPointerException with the message below.
   */
  @Override
  public Dao<VideoWork, Integer> get() {  
    return Preconditions.checkNotNull(
        module.provideVideoWorkDao(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dao<VideoWork, Integer>> create(
      DaoModule module,
      Provider<DatabaseHelper> provider) {   
     return new VideoWorkDaoFactory(module, provider);
  }
}
