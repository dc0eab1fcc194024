package com.privetix.paidashi.injection;

import com.j256.ormlite.dao.Dao;
import com.privetix.paidashicore.component.PaidashiComponent;
import com.privetix.paidashicore.domain.table.VideoWork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Dao<VideoWork, Integer> from the parent component's videoWorkDao() on every get().
 */
class VideoWorkDaoFactory3 implements Factory<Dao<VideoWork, Integer>> {
  private final PaidashiComponent component;

  VideoWorkDaoFactory3(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public Dao<VideoWork, Integer> get() {
    return Preconditions.checkNotNull(
        component.videoWorkDao(), "Cannot return null from a non-@Nullable component method");
  }
}
