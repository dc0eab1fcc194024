/*
 * Supplies Dagger with an ORMLite Dao for VoiceVO keyed by Integer. On each get() it takes the
 * IDatabaseManager from dbManagerProvider, has DaoModule.provideVoiceVOTableDao build the Dao, and
 * fails fast on null.
 */
package com.privetix.paidashicore.controller.module;

import com.privetix.paidashicore.bean.db.IDatabaseManager;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideVoiceVOTableDaoFactory implements Factory<Dao<VoiceVO, Integer>> {
  private final DaoModule module;
  private final Provider<IDatabaseManager> dbManagerProvider;

  public DaoModule_ProvideVoiceVOTableDaoFactory(DaoModule module,
      Provider<IDatabaseManager> dbManagerProvider) {
    // Assertions guard the arguments only when enabled; otherwise a null module or provider goes
    // unnoticed until get() runs.
    assert module != null;
    this.module = module;
    assert dbManagerProvider != null;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override 
  public Dao<VoiceVO, Integer> get() {
    // Both the manager lookup and the module call happen on every invocation, and a null Dao
    // becomes a NullPointerException with this text.
    return Preconditions.checkNotNull(
        module.provideVoiceVOTableDao(dbManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dao<VoiceVO, Integer>> create(DaoModule module,
      Provider<IDatabaseManager> dbManagerProvider) {
    return new DaoModule_ProvideVoiceVOTableDaoFactory(module, dbManagerProvider);
  }
}
