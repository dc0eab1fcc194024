/*
 * Hands out the ORMLite Dao for VideoHeaderVO rows, keyed by Integer. It draws a DatabaseHelper
 * from its provider for every request and passes it to DaoModule.provideVideoHeaderDao.
 */
package com.privetix.paidashicore.dao.provider;

import com.privetix.paidashicore.bean.database.DatabaseHelper;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoHeaderVODaoFactory implements Factory<Dao<VideoHeaderVO, Integer>> {
  private final DaoModule module;

  private final Provider<DatabaseHelper> provider;

  public VideoHeaderVODaoFactory(
      DaoModule module,
      Provider<DatabaseHelper> provider) {  
    // The asserts apply only when assertions are enabled. Otherwise a null argument passes and
    // fails at the first get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Nothing is cached, so every call goes back through the module. A null Dao from the module
   * becomes a NullPointerException that carries the message below.
   */
  @Override
  public Dao<VideoHeaderVO, Integer> get() {  
    return Preconditions.checkNotNull(
        module.provideVideoHeaderDao(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dao<VideoHeaderVO, Integer>> create(
      DaoModule module,
      Provider<DatabaseHelper> provider) {   
     return new VideoHeaderVODaoFactory(module, provider);
  }
}
