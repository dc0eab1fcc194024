package com.privetix.paidashi.injection;

import com.j256.ormlite.dao.Dao;
import com.privetix.paidashicore.domain.table.WorkPhotoTable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Dao<WorkPhotoTable, Integer> from the parent component's workPhotoDao() on every get().
 */
class CoreModule_GetWorkPhotoDaoFactory implements Factory<Dao<WorkPhotoTable, Integer>> {
  private final AppComponent2 component;

  CoreModule_GetWorkPhotoDaoFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Dao<WorkPhotoTable, Integer> get() {
    return Preconditions.checkNotNull(
        component.workPhotoDao(), "Cannot return null from a non-@Nullable component method");
  }
}
