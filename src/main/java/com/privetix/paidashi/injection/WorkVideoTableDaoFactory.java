/*
 * Provides the ORMLite Dao for WorkVideoTable rows with Integer ids, taken from
 * AppComponent2.workVideoDao() each time get() runs and never stored.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashicore.domain.table.WorkVideoTable;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class WorkVideoTableDaoFactory implements Factory<Dao<WorkVideoTable, Integer>> {
  final DaggerAppComponent2.Builder module;

  private final AppComponent2 component;

  final DaggerAppComponent2 holder;

  WorkVideoTableDaoFactory(DaggerAppComponent2 holder, DaggerAppComponent2.Builder module) {
    this.holder = holder;
    this.module = module;
    // The component is fixed from the Builder at this point; a Builder lacking appComponent gives
    // a factory whose first get() throws NullPointerException.
    this.component=module.appComponent;
  }

  @Override
  public Dao<WorkVideoTable, Integer> get() {
    return provideWorkVideoTableDao();
  }

  public Dao<WorkVideoTable, Integer> provideWorkVideoTableDao() {
   return Preconditions.checkNotNull(component.workVideoDao(), "Cannot return null from a non-@Nullable component method");
  }
}
