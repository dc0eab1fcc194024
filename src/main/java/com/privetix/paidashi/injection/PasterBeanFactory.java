package com.privetix.paidashi.injection;

import com.privetix.paidashicore.bean.database.DatabaseHelper;
import com.privetix.paidashicore.component.PaidashiComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DatabaseHelper from the parent component's getPaidashiBean() on every get().
 */
class PasterBeanFactory implements Factory<DatabaseHelper> {
  private final PaidashiComponent component;

  PasterBeanFactory(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public DatabaseHelper get() {
    return Preconditions.checkNotNull(
        component.getPaidashiBean(), "Cannot return null from a non-@Nullable component method");
  }
}
