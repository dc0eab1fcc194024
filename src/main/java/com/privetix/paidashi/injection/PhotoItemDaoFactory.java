/*
 * Supplies the ORMLite Dao for PhotoItem rows with Integer ids, looked up through
 * AppComponent2.photoItemDao() each time get() runs.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashicore.domain.table.PhotoItem;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class PhotoItemDaoFactory implements Factory<Dao<PhotoItem, Integer>> {
  final DaggerAppComponent2.Builder module;

  private final AppComponent2 component;

  final DaggerAppComponent2 holder;

  PhotoItemDaoFactory(DaggerAppComponent2 holder, DaggerAppComponent2.Builder module) {
    this.holder = holder;
    this.module = module;
    // Capturing the component now means a Builder whose appComponent is null yields a factory that
    // throws on its first get().
    this.component=module.appComponent;
  }

  @Override
  public Dao<PhotoItem, Integer> get() {
    return providePhotoItemDao();
  }

  public Dao<PhotoItem, Integer> providePhotoItemDao() {
   return Preconditions.checkNotNull(component.photoItemDao(), "Cannot return null from a non-@Nullable component method");
  }
}
