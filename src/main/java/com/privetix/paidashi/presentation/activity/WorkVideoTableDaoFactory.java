/*
 * Supplies the ORMLite Dao for WorkVideoTable rows with Integer keys, taken from the app
 * component's getWorkVideoDao(), as an activity-level Dagger binding, and get() forwards to
 * provide().
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.di.component.AppComponent;
import com.privetix.paidashicore.domain.table.WorkVideoTable;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class WorkVideoTableDaoFactory implements Factory<Dao<WorkVideoTable, Integer>> {
  final ActivityComponent module;
  final ActivityComponent.ActivityModule holder;
  private final AppComponent component;

  WorkVideoTableDaoFactory(ActivityComponent module, ActivityComponent.ActivityModule holder) {
    this.module = module;
    this.holder = holder;
    // Only this one read of holder.component is kept, so holder must be non-null at construction.
    this.component = holder.component;
  }

  @Override
  public Dao<WorkVideoTable, Integer> get() {
    return provide();
  }

  /**
   * Not cached, so every call asks getWorkVideoDao() again, and a null result throws
   * NullPointerException.
   */
  public Dao<WorkVideoTable, Integer> provide() {
    return Preconditions.checkNotNull(
        component.getWorkVideoDao(), "Cannot return null from a non-@Nullable component method");
  }
}
