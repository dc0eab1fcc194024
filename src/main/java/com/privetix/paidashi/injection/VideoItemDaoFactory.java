/*
 * Supplies the Integer-keyed ORMLite Dao for VideoItem rows, obtained from
 * AppComponent2.videoItemDao() whenever get() is called.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashicore.domain.table.VideoItem;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class VideoItemDaoFactory implements Factory<Dao<VideoItem, Integer>> {
  final DaggerAppComponent2.Builder module;

  private final AppComponent2 component;

  final DaggerAppComponent2 holder;

  VideoItemDaoFactory(DaggerAppComponent2 holder, DaggerAppComponent2.Builder module) {
    this.holder = holder;
    this.module = module;
    // Reading appComponent here requires the Builder to hold it already; a null value shows up
    // only as a NullPointerException on the first get().
    this.component=module.appComponent;
  }

  @Override
  public Dao<VideoItem, Integer> get() {
    return provideVideoItemDao();
  }

  public Dao<VideoItem, Integer> provideVideoItemDao() {
   return Preconditions.checkNotNull(component.videoItemDao(), "Cannot return null from a non-@Nullable component method");
  }
}
