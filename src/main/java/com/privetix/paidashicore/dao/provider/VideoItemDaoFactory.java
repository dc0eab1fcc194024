/*
 * Hands out the ORMLite Dao for VideoItem rows, keyed by Integer. Each request takes a
 * DatabaseHelper from the provider and passes it to DaoModule.provideVideoItemDao.
 */
package com.privetix.paidashicore.dao.provider;

import com.privetix.paidashicore.bean.database.DatabaseHelper;
import com.privetix.paidashicore.domain.table.VideoItem;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoItemDaoFactory implements Factory<Dao<VideoItem, Integer>> {
  private final DaoModule module;

  private final Provider<DatabaseHelper> provider;

  public VideoItemDaoFactory(
      DaoModule module,
      Provider<DatabaseHelper> provider) {  
    // The asserts run only when assertions are enabled. If they are off, a null argument is stored
    // and fails later in get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * No Dao is kept here, and each call reaches the module. A null return becomes a
   * NullPointerException carrying the message below.
   */
  @Override
  public Dao<VideoItem, Integer> get() {  
    return Preconditions.checkNotNull(
        module.provideVideoItemDao(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dao<VideoItem, Integer>> create(
      DaoModule module,
      Provider<DatabaseHelper> provider) {   
     return new VideoItemDaoFactory(module, provider);
  }
}
