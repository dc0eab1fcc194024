package com.privetix.paidashi.injection;

import com.j256.ormlite.dao.Dao;
import com.privetix.paidashicore.domain.table.VideoTrunk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Dao<VideoTrunk, Integer> from the parent component's videoTrunkDao() on every get().
 */
class CoreModule_GetVideoTrunkDaoFactory implements Factory<Dao<VideoTrunk, Integer>> {
  private final AppComponent2 component;

  CoreModule_GetVideoTrunkDaoFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Dao<VideoTrunk, Integer> get() {
    return Preconditions.checkNotNull(
        component.videoTrunkDao(), "Cannot return null from a non-@Nullable component method");
  }
}
