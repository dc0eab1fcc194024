/*
 * Forwards requests for Dao<VideoItem, Integer> to the component's videoItemDao().
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashicore.domain.table.VideoItem;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class VideoItemDaoFactory4 implements Factory<Dao<VideoItem, Integer>> {
  private final AppComponent2 component;

  /**
   * The component field is final and set from holder.appComponent only here, so that value must be
   * non-null by the time this runs.
   */
  VideoItemDaoFactory4(DaggerAppComponent module, DaggerAppComponent.Builder holder) {
    this.module = module;
    this.holder = holder;
    this.component = holder.appComponent;
  }

  final DaggerAppComponent.Builder holder;

  @Override
  public Dao<VideoItem, Integer> get() {
    return createVideoItemDao();
  }

  final DaggerAppComponent module;

  public Dao<VideoItem, Integer> createVideoItemDao() {
     // Throws NullPointerException on a null Dao.
     return Preconditions.checkNotNull(component.videoItemDao(), "Cannot return null from a non-@Nullable component method");
  }
}
