/*
 * Provides the ORMLite DAO for VoiceVO, keyed by Integer, from the app component captured at
 * construction. get goes through provideVoiceDao, whose checkNotNull throws instead of returning
 * null.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.injection.component.AppComponent;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This class can be used to create instances of {@link Dao}
 * for injection into other objects.
 */
class VoiceDaoFactory implements Factory<Dao<VoiceVO, Integer>> {
  final ActivityComponent module;

final ActivityComponent.ActivityModule component;
  private final AppComponent daoProvider;

  VoiceDaoFactory(ActivityComponent module, final ActivityComponent.ActivityModule component) {
    this.module = module;
    this.component = component;
    // Read once at construction, so later changes to the module's component field are not seen.
    this.daoProvider = component.injectionComponent;
  }

  @Override
  public Dao<VoiceVO, Integer> get() {
    return provideVoiceDao();
  }

  public Dao<VoiceVO, Integer> provideVoiceDao() {
    return Preconditions.<Dao<VoiceVO, Integer>>checkNotNull(
    	daoProvider.voiceDao(), "Cannot return null from a non-@Nullable component method");
  }
}
