package com.privetix.paidashi.injection;

import com.j256.ormlite.dao.Dao;
import com.privetix.paidashicore.component.PaidashiComponent;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Dao<VideoClipVO, Integer> from the parent component's videoClipDao() on every get().
 */
class VideoClipDaoFactory3 implements Factory<Dao<VideoClipVO, Integer>> {
  private final PaidashiComponent component;

  VideoClipDaoFactory3(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public Dao<VideoClipVO, Integer> get() {
    return Preconditions.checkNotNull(
        component.videoClipDao(), "Cannot return null from a non-@Nullable component method");
  }
}
