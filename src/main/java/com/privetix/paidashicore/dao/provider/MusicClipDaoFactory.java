/*
 * Supplies the ORMLite Dao for MusicClipVO with Integer ids. Each get() asks the DatabaseHelper
 * provider for a helper and hands it to the module's provideMusicClipDao.
 */
package com.privetix.paidashicore.dao.provider;

import com.privetix.paidashicore.bean.database.DatabaseHelper;
import com.privetix.paidashicore.story.domain.mediaclip.MusicClipVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MusicClipDaoFactory implements Factory<Dao<MusicClipVO, Integer>> {
  private final DaoModule module;
  private final Provider<DatabaseHelper> provider;

  public MusicClipDaoFactory(DaoModule module, Provider<DatabaseHelper> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public Dao<MusicClipVO, Integer> get() {  
    // The helper is fetched before the module is called, and a null Dao from the module ends in a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMusicClipDao(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dao<MusicClipVO, Integer>> create(DaoModule module, Provider<DatabaseHelper> provider) {    return new MusicClipDaoFactory(module, provider);  }
}
