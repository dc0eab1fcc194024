package com.privetix.paidashi.injection;

import com.j256.ormlite.dao.Dao;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Dao<VoiceVO, Integer> from the parent component's voiceDao() on every get().
 */
class CoreModule_GetVoiceDaoFactory implements Factory<Dao<VoiceVO, Integer>> {
  private final AppComponent2 component;

  CoreModule_GetVoiceDaoFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Dao<VoiceVO, Integer> get() {
    return Preconditions.checkNotNull(
        component.voiceDao(), "Cannot return null from a non-@Nullable component method");
  }
}
