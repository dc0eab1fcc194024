package com.privetix.paidashi.injection;

import com.j256.ormlite.dao.Dao;
import com.privetix.paidashicore.component.PaidashiComponent;
import com.privetix.paidashicore.domain.table.WorkVideoTable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Dao<WorkVideoTable, Integer> from the parent component's workVideoDao() on every get().
 */
class WorkVideoDaoFactory implements Factory<Dao<WorkVideoTable, Integer>> {
  private final PaidashiComponent component;

  WorkVideoDaoFactory(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public Dao<WorkVideoTable, Integer> get() {
    return Preconditions.checkNotNull(
        component.workVideoDao(), "Cannot return null from a non-@Nullable component method");
  }
}
