/*
 * Hands out the DatabaseHelper obtained from the component's getPaidashiBean() as a Dagger
 * Factory.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashicore.bean.database.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class DatabaseHelperBeanFactory implements Factory<DatabaseHelper> {
  private final AppComponent2 component;

  DatabaseHelperBeanFactory(DaggerAppComponent module, DaggerAppComponent.Builder holder) {
    this.module = module;
    this.holder = holder;
    this.component = holder.appComponent;
  }

  final DaggerAppComponent.Builder holder;

  /**
   * get() only forwards to createDatabaseHelper(); both ask the component afresh, as no value is
   * stored here.
   */
  @Override
  public DatabaseHelper get() {
    return createDatabaseHelper();
  }

  final DaggerAppComponent module;

  public DatabaseHelper createDatabaseHelper() {
     // Fails fast with NullPointerException if getPaidashiBean() returns null.
     return Preconditions.checkNotNull(component.getPaidashiBean(), "Cannot return null from a non-@Nullable component method");
  }
}
