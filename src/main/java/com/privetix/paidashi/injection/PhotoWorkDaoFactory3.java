package com.privetix.paidashi.injection;

import com.j256.ormlite.dao.Dao;
import com.privetix.paidashicore.component.PaidashiComponent;
import com.privetix.paidashicore.domain.table.PhotoWork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Dao<PhotoWork, Integer> from the parent component's photoWorkDao() on every get().
 */
class PhotoWorkDaoFactory3 implements Factory<Dao<PhotoWork, Integer>> {
  private final PaidashiComponent component;

  PhotoWorkDaoFactory3(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public Dao<PhotoWork, Integer> get() {
    return Preconditions.checkNotNull(
        component.photoWorkDao(), "Cannot return null from a non-@Nullable component method");
  }
}
