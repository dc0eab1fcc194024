package com.privetix.paidashi.injection;

import com.privetix.paidashicore.bean.database.DaoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DaoProvider from the parent component's getAppBean() on every get().
 */
class AppComponent2_GetAppBeanFactory implements Factory<DaoProvider> {
  private final AppComponent2 component;

  AppComponent2_GetAppBeanFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public DaoProvider get() {
    return Preconditions.checkNotNull(
        component.getAppBean(), "Cannot return null from a non-@Nullable component method");
  }
}
