package com.privetix.paidashi.injection;

import com.j256.ormlite.dao.Dao;
import com.privetix.paidashicore.component.PaidashiComponent;
import com.privetix.paidashicore.story.datacenter.table.AddOnVOTable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Dao<AddOnVOTable, Integer> from the parent component's addOnDao() on every get().
 */
class AddOnDaoFactory3 implements Factory<Dao<AddOnVOTable, Integer>> {
  private final PaidashiComponent component;

  AddOnDaoFactory3(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public Dao<AddOnVOTable, Integer> get() {
    return Preconditions.checkNotNull(
        component.addOnDao(), "Cannot return null from a non-@Nullable component method");
  }
}
