/*
 * Supplies the WorkTable DAO, keyed by Integer, to activity-scope injection; the lookup goes to
 * the component's workDao method on every get(), with nothing cached.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.injection.component.AppComponent;
import com.privetix.paidashicore.story.datacenter.table.WorkTable;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class WorkTableDaoFactory implements Factory<Dao<WorkTable, Integer>> {
  final ActivityComponent                activityComponent;
  final ActivityComponent.ActivityModule activityModule;
  private final AppComponent             appComponent;

  WorkTableDaoFactory(ActivityComponent activityComponent, ActivityComponent.ActivityModule activityModule) {
    this.activityComponent = activityComponent;
    this.activityModule = activityModule;
    this.appComponent = this.activityModule.component;
  }

  @Override
  public Dao<WorkTable, Integer> get() {
    return provideWorkTableDao();
  }

  public Dao<WorkTable, Integer> provideWorkTableDao() {
    // A null from workDao() stops here with a NullPointerException and this message instead of
    // reaching the injected field.
    return Preconditions
        .checkNotNull(this.appComponent.workDao(), "Cannot return null from a non-@Nullable component method");
  }
}
