package com.privetix.paidashi.injection;

import com.j256.ormlite.dao.Dao;
import com.privetix.paidashicore.domain.table.VideoTrunk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Dao<VideoTrunk, Integer> from the parent component's videoTrunkDao() on every get().
 */
class VideoTrunkDaoFactory2 implements Factory<Dao<VideoTrunk, Integer>> {
  private final AppComponent2 component;

  VideoTrunkDaoFactory2(DaggerAppComponent2 module, DaggerAppComponent2.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Dao<VideoTrunk, Integer> get() {
    return Preconditions.checkNotNull(
        component.videoTrunkDao(), "Cannot return null from a non-@Nullable component method");
  }
}
