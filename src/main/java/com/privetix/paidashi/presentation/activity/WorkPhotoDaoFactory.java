/*
 * Lets activity-scope code obtain the WorkPhotoTable DAO, with Integer ids, owned by the app-level
 * component; this factory forwards each get() and rejects a null answer.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.injection.component.AppComponent;
import com.privetix.paidashicore.domain.table.WorkPhotoTable;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class WorkPhotoDaoFactory implements Factory<Dao<WorkPhotoTable, Integer>> {
  final ActivityComponent                activityComponent;
  final ActivityComponent.ActivityModule activityModule;
  private final AppComponent             appComponent;

  WorkPhotoDaoFactory(ActivityComponent activityComponent, ActivityComponent.ActivityModule activityModule) {
    this.activityComponent = activityComponent;
    this.activityModule = activityModule;
    // Taken from the module at construction, so the module's component must be set before this
    // factory exists or every get() will throw.
    this.appComponent = this.activityModule.component;
  }

  @Override
  public Dao<WorkPhotoTable, Integer> get() {
    return provideWorkPhotoDao();
  }

  public Dao<WorkPhotoTable, Integer> provideWorkPhotoDao() {
    return Preconditions
        .checkNotNull(this.appComponent.workPhotoDao(), "Cannot return null from a non-@Nullable component method");
  }
}
