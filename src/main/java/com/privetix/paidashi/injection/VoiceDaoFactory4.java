/*
 * Provides the Dao<VoiceVO, Integer> that the component's voiceDao() returns, wrapped as a Dagger
 * Factory.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashicore.story.domain.voice.VoiceVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class VoiceDaoFactory4 implements Factory<Dao<VoiceVO, Integer>> {
  private final AppComponent2 component;

  /**
   * Reads the component from the builder immediately, so the builder's appComponent must be set
   * first.
   */
  VoiceDaoFactory4(DaggerAppComponent module, DaggerAppComponent.Builder holder) {
    this.module = module;
    this.holder = holder;
    this.component = holder.appComponent;
  }

  final DaggerAppComponent.Builder holder;

  @Override
  public Dao<VoiceVO, Integer> get() {
    return createVoiceDao();
  }

  final DaggerAppComponent module;

  public Dao<VoiceVO, Integer> createVoiceDao() {
     // A null Dao raises NullPointerException here.
     return Preconditions.checkNotNull(component.voiceDao(), "Cannot return null from a non-@Nullable component method");
  }
}
