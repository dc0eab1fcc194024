/*
 * Supplies the AddOnVOTable ORMLite DAO to activity-scope injection by asking the app-level
 * component, read from the activity module, on every get() call; nothing is cached, and a null
 * answer fails fast with a NullPointerException carrying the shown message.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.injection.component.AppComponent;
import com.privetix.paidashicore.story.datacenter.table.AddOnVOTable;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class AddOnDaoFactory implements Factory<Dao<AddOnVOTable, Integer>> {
  final ActivityComponent                activityComponent;
  final ActivityComponent.ActivityModule activityModule;
  private final AppComponent             appComponent;

  AddOnDaoFactory(ActivityComponent activityComponent, ActivityComponent.ActivityModule activityModule) {
    this.activityComponent = activityComponent;
    this.activityModule = activityModule;
    // The app component is captured once here, so a later change to the module's component field
    // is not seen, and a null module throws at this line.
    this.appComponent = this.activityModule.component;
  }

  @Override
  public Dao<AddOnVOTable, Integer> get() {
    return provideAddOnDao();
  }

  public Dao<AddOnVOTable, Integer> provideAddOnDao() {
    return Preconditions
        .checkNotNull(this.appComponent.addOnDao(), "Cannot return null from a non-@Nullable component method");
  }
}
