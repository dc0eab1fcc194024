package com.privetix.paidashi.injection;

import com.j256.ormlite.dao.Dao;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Dao<VideoHeaderVO, Integer> from the parent component's videoHeaderDao() on every get().
 */
class CoreModule_GetVideoHeaderDaoFactory implements Factory<Dao<VideoHeaderVO, Integer>> {
  private final AppComponent2 component;

  CoreModule_GetVideoHeaderDaoFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Dao<VideoHeaderVO, Integer> get() {
    return Preconditions.checkNotNull(
        component.videoHeaderDao(), "Cannot return null from a non-@Nullable component method");
  }
}
