/*
 * Provides the DatabaseHelper from AppComponent2.getPaidashiBean() to bindings in the
 * DaggerAppComponent3 graph.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashicore.bean.database.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class AppComponent2_GetPaidashiBeanFactory implements Factory<DatabaseHelper> {
  private final AppComponent2 component;

  AppComponent2_GetPaidashiBeanFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public DatabaseHelper get() {
    // Calls the parent on every get() with nothing cached here, and fails with a
    // NullPointerException if it returns null.
    return Preconditions.checkNotNull(
        component.getPaidashiBean(), "Cannot return null from a non-@Nullable component method");
  }
}
