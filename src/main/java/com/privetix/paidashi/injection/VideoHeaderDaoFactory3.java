package com.privetix.paidashi.injection;

import com.j256.ormlite.dao.Dao;
import com.privetix.paidashicore.component.PaidashiComponent;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Dao<VideoHeaderVO, Integer> from the parent component's videoHeaderDao() on every get().
 */
class VideoHeaderDaoFactory3 implements Factory<Dao<VideoHeaderVO, Integer>> {
  private final PaidashiComponent component;

  VideoHeaderDaoFactory3(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public Dao<VideoHeaderVO, Integer> get() {
    return Preconditions.checkNotNull(
        component.videoHeaderDao(), "Cannot return null from a non-@Nullable component method");
  }
}
