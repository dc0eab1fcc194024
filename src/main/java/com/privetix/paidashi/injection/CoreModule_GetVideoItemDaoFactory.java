package com.privetix.paidashi.injection;

import com.j256.ormlite.dao.Dao;
import com.privetix.paidashicore.domain.table.VideoItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Dao<VideoItem, Integer> from the parent component's videoItemDao() on every get().
 */
class CoreModule_GetVideoItemDaoFactory implements Factory<Dao<VideoItem, Integer>> {
  private final AppComponent2 component;

  CoreModule_GetVideoItemDaoFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Dao<VideoItem, Integer> get() {
    return Preconditions.checkNotNull(
        component.videoItemDao(), "Cannot return null from a non-@Nullable component method");
  }
}
