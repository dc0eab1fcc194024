/*
 * Exposes the app component's ORMLite Dao for PhotoItem rows with Integer ids as an activity-level
 * Dagger binding, and get() forwards to provide().
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.di.component.AppComponent;
import com.privetix.paidashicore.domain.table.PhotoItem;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class PhotoItemDaoFactory implements Factory<Dao<PhotoItem, Integer>> {
  final ActivityComponent module;
  final ActivityComponent.ActivityModule holder;
  private final AppComponent component;

  PhotoItemDaoFactory(ActivityComponent module, ActivityComponent.ActivityModule holder) {
    this.module = module;
    this.holder = holder;
    // Only holder.component is used afterwards, and it is read once here, so holder must be
    // non-null at construction.
    this.component = holder.component;
  }

  @Override
  public Dao<PhotoItem, Integer> get() {
    return provide();
  }

  /**
   * Each call asks the component again, and a null Dao throws NullPointerException.
   */
  public Dao<PhotoItem, Integer> provide() {
    return Preconditions.checkNotNull(
        component.getPhotoItemDao(), "Cannot return null from a non-@Nullable component method");
  }
}
