package com.privetix.paidashi.injection;

import com.j256.ormlite.dao.Dao;
import com.privetix.paidashicore.component.PaidashiComponent;
import com.privetix.paidashicore.story.datacenter.table.WorkTable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Dao<WorkTable, Integer> from the parent component's workDao() on every get().
 */
class WorkDaoFactory2 implements Factory<Dao<WorkTable, Integer>> {
  private final PaidashiComponent component;

  WorkDaoFactory2(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public Dao<WorkTable, Integer> get() {
    return Preconditions.checkNotNull(
        component.workDao(), "Cannot return null from a non-@Nullable component method");
  }
}
