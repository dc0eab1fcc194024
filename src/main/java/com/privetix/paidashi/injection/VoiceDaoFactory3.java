package com.privetix.paidashi.injection;

import com.j256.ormlite.dao.Dao;
import com.privetix.paidashicore.component.PaidashiComponent;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Dao<VoiceVO, Integer> from the parent component's voiceDao() on every get().
 */
class VoiceDaoFactory3 implements Factory<Dao<VoiceVO, Integer>> {
  private final PaidashiComponent component;

  VoiceDaoFactory3(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public Dao<VoiceVO, Integer> get() {
    return Preconditions.checkNotNull(
        component.voiceDao(), "Cannot return null from a non-@Nullable component method");
  }
}
