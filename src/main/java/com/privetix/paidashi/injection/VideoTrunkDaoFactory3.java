package com.privetix.paidashi.injection;

import com.j256.ormlite.dao.Dao;
import com.privetix.paidashicore.component.PaidashiComponent;
import com.privetix.paidashicore.domain.table.VideoTrunk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Dao<VideoTrunk, Integer> from the parent component's videoTrunkDao() on every get().
 */
class VideoTrunkDaoFactory3 implements Factory<Dao<VideoTrunk, Integer>> {
  private final PaidashiComponent component;

  VideoTrunkDaoFactory3(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public Dao<VideoTrunk, Integer> get() {
    return Preconditions.checkNotNull(
        component.videoTrunkDao(), "Cannot return null from a non-@Nullable component method");
  }
}
