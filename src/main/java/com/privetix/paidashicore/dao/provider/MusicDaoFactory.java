/*
 * Supplies the ORMLite Dao for MusicVO with Integer ids by passing the provider's DatabaseHelper
 * to the module's provideMusicDao on each get(). The static create() is only a shorthand for the
 * constructor.
 */
package com.privetix.paidashicore.dao.provider;

import com.privetix.paidashicore.bean.database.DatabaseHelper;
import com.privetix.paidashicore.story.domain.music.MusicVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MusicDaoFactory implements Factory<Dao<MusicVO, Integer>> {
  private final DaoModule module;
  private final Provider<DatabaseHelper> provider;

  public MusicDaoFactory(DaoModule module, Provider<DatabaseHelper> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public Dao<MusicVO, Integer> get() {  
    // Nothing is cached here, so two get() calls make two provider calls and two module calls.
    return Preconditions.checkNotNull(module.provideMusicDao(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dao<MusicVO, Integer>> create(DaoModule module, Provider<DatabaseHelper> provider) {    return new MusicDaoFactory(module, provider);  }
}
