package com.privetix.paidashi.injection;

import com.privetix.paidashicore.bean.database.DaoProvider;
import com.privetix.paidashicore.component.PaidashiComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DaoProvider from the parent component's getAppBean() on every get().
 */
class CoreConfigFactory implements Factory<DaoProvider> {
  private final PaidashiComponent component;

  CoreConfigFactory(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public DaoProvider get() {
    return Preconditions.checkNotNull(
        component.getAppBean(), "Cannot return null from a non-@Nullable component method");
  }
}
