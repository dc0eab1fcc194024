package com.privetix.paidashi.injection;

import com.j256.ormlite.dao.Dao;
import com.privetix.paidashicore.component.PaidashiComponent;
import com.privetix.paidashicore.domain.table.PhotoItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Dao<PhotoItem, Integer> from the parent component's photoItemDao() on every get().
 */
class PhotoItemDaoFactory3 implements Factory<Dao<PhotoItem, Integer>> {
  private final PaidashiComponent component;

  PhotoItemDaoFactory3(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public Dao<PhotoItem, Integer> get() {
    return Preconditions.checkNotNull(
        component.photoItemDao(), "Cannot return null from a non-@Nullable component method");
  }
}
