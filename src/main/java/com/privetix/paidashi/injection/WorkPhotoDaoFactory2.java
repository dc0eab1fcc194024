package com.privetix.paidashi.injection;

import com.j256.ormlite.dao.Dao;
import com.privetix.paidashicore.component.PaidashiComponent;
import com.privetix.paidashicore.domain.table.WorkPhotoTable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Dao<WorkPhotoTable, Integer> from the parent component's workPhotoDao() on every get().
 */
class WorkPhotoDaoFactory2 implements Factory<Dao<WorkPhotoTable, Integer>> {
  private final PaidashiComponent component;

  WorkPhotoDaoFactory2(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public Dao<WorkPhotoTable, Integer> get() {
    return Preconditions.checkNotNull(
        component.workPhotoDao(), "Cannot return null from a non-@Nullable component method");
  }
}
