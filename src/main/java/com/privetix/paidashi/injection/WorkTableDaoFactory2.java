/*
 * Supplies the Dao<WorkTable, Integer> that the component's workDao() returns, through Dagger's
 * Factory interface.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashicore.story.datacenter.table.WorkTable;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class WorkTableDaoFactory2 implements Factory<Dao<WorkTable, Integer>> {
  private final AppComponent2 component;

  /**
   * holder.appComponent is read once here; the builder must already hold the component.
   */
  WorkTableDaoFactory2(DaggerAppComponent module, DaggerAppComponent.Builder holder) {
    this.module = module;
    this.holder = holder;
    this.component = holder.appComponent;
  }

  final DaggerAppComponent.Builder holder;

  @Override
  public Dao<WorkTable, Integer> get() {
    return createWorkTableDao();
  }

  final DaggerAppComponent module;

  public Dao<WorkTable, Integer> createWorkTableDao() {
     // A null from workDao() becomes a NullPointerException with this message.
     return Preconditions.checkNotNull(component.workDao(), "Cannot return null from a non-@Nullable component method");
  }
}
