package com.privetix.paidashi.injection;

import com.j256.ormlite.dao.Dao;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Dao<VoiceVO, Integer> from the parent component's voiceDao() on every get().
 */
class VoiceDaoFactory2 implements Factory<Dao<VoiceVO, Integer>> {
  private final AppComponent2 component;

  VoiceDaoFactory2(DaggerAppComponent2 module, DaggerAppComponent2.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Dao<VoiceVO, Integer> get() {
    return Preconditions.checkNotNull(
        component.voiceDao(), "Cannot return null from a non-@Nullable component method");
  }
}
