package com.privetix.paidashi.injection;

import com.j256.ormlite.dao.Dao;
import com.privetix.paidashicore.component.PaidashiComponent;
import com.privetix.paidashicore.story.domain.music.MusicVO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Dao<MusicVO, Integer> from the parent component's musicDao() on every get().
 */
class MusicDaoFactory2 implements Factory<Dao<MusicVO, Integer>> {
  private final PaidashiComponent component;

  MusicDaoFactory2(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public Dao<MusicVO, Integer> get() {
    return Preconditions.checkNotNull(
        component.musicDao(), "Cannot return null from a non-@Nullable component method");
  }
}
