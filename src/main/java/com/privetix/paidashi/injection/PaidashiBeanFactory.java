package com.privetix.paidashi.injection;

import com.privetix.paidashicore.bean.database.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DatabaseHelper from the parent component's getPaidashiBean() on every get().
 */
class PaidashiBeanFactory implements Factory<DatabaseHelper> {
  private final AppComponent2 component;

  PaidashiBeanFactory(DaggerAppComponent2 module, DaggerAppComponent2.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public DatabaseHelper get() {
    return Preconditions.checkNotNull(
        component.getPaidashiBean(), "Cannot return null from a non-@Nullable component method");
  }
}
