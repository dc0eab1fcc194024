package com.privetix.paidashi.injection;

import com.j256.ormlite.dao.Dao;
import com.privetix.paidashicore.component.PaidashiComponent;
import com.privetix.paidashicore.domain.table.VideoItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Dao<VideoItem, Integer> from the parent component's videoItemDao() on every get().
 */
class VideoItemDaoFactory3 implements Factory<Dao<VideoItem, Integer>> {
  private final PaidashiComponent component;

  VideoItemDaoFactory3(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public Dao<VideoItem, Integer> get() {
    return Preconditions.checkNotNull(
        component.videoItemDao(), "Cannot return null from a non-@Nullable component method");
  }
}
