/*
 * Exposes the component's Dao for PhotoItem rows with Integer ids to code that asks Dagger for
 * that exact generic type.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashicore.domain.table.PhotoItem;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class PhotoItemDaoFactory4 implements Factory<Dao<PhotoItem, Integer>> {
  private final AppComponent2 component;

  /**
   * module and holder are kept as passed, while the component is copied from holder.appComponent
   * at this moment and never refreshed.
   */
  PhotoItemDaoFactory4(DaggerAppComponent module, DaggerAppComponent.Builder holder) {
    this.module = module;
    this.holder = holder;
    this.component = holder.appComponent;
  }

  final DaggerAppComponent.Builder holder;

  @Override
  public Dao<PhotoItem, Integer> get() {
    return createPhotoItemDao();
  }

  final DaggerAppComponent module;

  public Dao<PhotoItem, Integer> createPhotoItemDao() {
     return Preconditions.checkNotNull(component.photoItemDao(), "Cannot return null from a non-@Nullable component method");
  }
}
