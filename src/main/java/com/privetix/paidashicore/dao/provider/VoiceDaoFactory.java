/*
 * Supplies the ORMLite Dao for VoiceVO with Integer ids by feeding the provider's DatabaseHelper
 * to the module's provideVoiceDao each time get() is called.
 */
package com.privetix.paidashicore.dao.provider;

import com.privetix.paidashicore.bean.database.DatabaseHelper;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoiceDaoFactory implements Factory<Dao<VoiceVO, Integer>> {
  private final DaoModule module;
  private final Provider<DatabaseHelper> provider;

  /**
   * The null checks are asserts, active only when Java assertions are enabled; otherwise a null
   * reaches get() unchecked.
   */
  public VoiceDaoFactory(DaoModule module, Provider<DatabaseHelper> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public Dao<VoiceVO, Integer> get() {  
    return Preconditions.checkNotNull(module.provideVoiceDao(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dao<VoiceVO, Integer>> create(DaoModule module, Provider<DatabaseHelper> provider) {    return new VoiceDaoFactory(module, provider);  }
}
