package com.privetix.paidashi.injection;

import com.j256.ormlite.dao.Dao;
import com.privetix.paidashicore.domain.table.PhotoItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Dao<PhotoItem, Integer> from the parent component's photoItemDao() on every get().
 */
class CoreModule_GetPhotoItemDaoFactory implements Factory<Dao<PhotoItem, Integer>> {
  private final AppComponent2 component;

  CoreModule_GetPhotoItemDaoFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Dao<PhotoItem, Integer> get() {
    return Preconditions.checkNotNull(
        component.photoItemDao(), "Cannot return null from a non-@Nullable component method");
  }
}
