/*
 * Makes the app component's ORMLite Dao for VideoTrunk rows with Integer keys available to
 * activity-level Dagger code, and get() forwards to provide().
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.di.component.AppComponent;
import com.privetix.paidashicore.domain.table.VideoTrunk;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class VideoTrunkDaoFactory implements Factory<Dao<VideoTrunk, Integer>> {
  final ActivityComponent module;
  final ActivityComponent.ActivityModule holder;
  private final AppComponent component;

  VideoTrunkDaoFactory(ActivityComponent module, ActivityComponent.ActivityModule holder) {
    this.module = module;
    this.holder = holder;
    // The component is taken from holder just once, so holder must be non-null when this is built.
    this.component = holder.component;
  }

  @Override
  public Dao<VideoTrunk, Integer> get() {
    return provide();
  }

  /**
   * Each call queries getVideoTrunkDao() afresh, and null throws NullPointerException.
   */
  public Dao<VideoTrunk, Integer> provide() {
    return Preconditions.checkNotNull(
        component.getVideoTrunkDao(), "Cannot return null from a non-@Nullable component method");
  }
}
