package com.privetix.paidashi.injection;

import com.j256.ormlite.dao.Dao;
import com.privetix.paidashicore.domain.table.WorkVideoTable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Dao<WorkVideoTable, Integer> from the parent component's workVideoDao() on every get().
 */
class CoreModule_GetWorkVideoDaoFactory implements Factory<Dao<WorkVideoTable, Integer>> {
  private final AppComponent2 component;

  CoreModule_GetWorkVideoDaoFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Dao<WorkVideoTable, Integer> get() {
    return Preconditions.checkNotNull(
        component.workVideoDao(), "Cannot return null from a non-@Nullable component method");
  }
}
