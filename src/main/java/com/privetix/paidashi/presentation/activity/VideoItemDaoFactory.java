/*
 * Exposes the app component's ORMLite Dao for VideoItem rows keyed by Integer as an activity-level
 * Dagger binding, and get() forwards to provide().
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.di.component.AppComponent;
import com.privetix.paidashicore.domain.table.VideoItem;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class VideoItemDaoFactory implements Factory<Dao<VideoItem, Integer>> {
  final ActivityComponent module;
  final ActivityComponent.ActivityModule holder;
  private final AppComponent component;

  VideoItemDaoFactory(ActivityComponent module, ActivityComponent.ActivityModule holder) {
    this.module = module;
    this.holder = holder;
    // holder.component is read once here, so holder must be non-null and set up first.
    this.component = holder.component;
  }

  @Override
  public Dao<VideoItem, Integer> get() {
    return provide();
  }

  /**
   * Nothing is cached, so each call asks again, and a null Dao throws NullPointerException.
   */
  public Dao<VideoItem, Integer> provide() {
    return Preconditions.checkNotNull(
        component.getVideoItemDao(), "Cannot return null from a non-@Nullable component method");
  }
}
