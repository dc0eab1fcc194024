package com.privetix.paidashi.injection;

import com.j256.ormlite.dao.Dao;
import com.privetix.paidashicore.story.datacenter.table.AddOnVOTable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Dao<AddOnVOTable, Integer> from the parent component's addOnDao() on every get().
 */
class CoreModule_GetAddOnDaoFactory implements Factory<Dao<AddOnVOTable, Integer>> {
  private final AppComponent2 component;

  CoreModule_GetAddOnDaoFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Dao<AddOnVOTable, Integer> get() {
    return Preconditions.checkNotNull(
        component.addOnDao(), "Cannot return null from a non-@Nullable component method");
  }
}
