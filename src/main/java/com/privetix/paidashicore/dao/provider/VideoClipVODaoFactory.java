/*
 * Hands out the ORMLite Dao for VideoClipVO rows, keyed by Integer. On each request it obtains a
 * DatabaseHelper from its provider and passes it to DaoModule.provideVideoClipDao.
 */
package com.privetix.paidashicore.dao.provider;

import com.privetix.paidashicore.bean.database.DatabaseHelper;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoClipVODaoFactory implements Factory<Dao<VideoClipVO, Integer>> {
  private final DaoModule module;

  private final Provider<DatabaseHelper> provider;

  public VideoClipVODaoFactory(
      DaoModule module,
      Provider<DatabaseHelper> provider) {  
    // The asserts take effect only when assertions are enabled. When they are off, a null argument
    // is stored and fails inside get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * The factory holds no Dao between calls, and each request reaches the module again. A null
   * result raises a NullPointerException with the message below.
   */
  @Override
  public Dao<VideoClipVO, Integer> get() {  
    return Preconditions.checkNotNull(
        module.provideVideoClipDao(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dao<VideoClipVO, Integer>> create(
      DaoModule module,
      Provider<DatabaseHelper> provider) {   
     return new VideoClipVODaoFactory(module, provider);
  }
}
