package com.privetix.paidashi.injection;

import com.j256.ormlite.dao.Dao;
import com.privetix.paidashicore.story.domain.mediaclip.MusicClipVO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Dao<MusicClipVO, Integer> from the parent component's musicClipDao() on every get().
 */
class MusicClipDaoFactory2 implements Factory<Dao<MusicClipVO, Integer>> {
  private final AppComponent2 component;

  MusicClipDaoFactory2(DaggerAppComponent module, DaggerAppComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Dao<MusicClipVO, Integer> get() {
    return Preconditions.checkNotNull(
        component.musicClipDao(), "Cannot return null from a non-@Nullable component method");
  }
}
