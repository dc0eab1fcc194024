package com.privetix.paidashi.injection;

import com.privetix.system.beans.sharing.ShareConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ShareConfig from the parent component's getSystemBean() on every get().
 */
class AppComponent2_GetSystemBeanFactory implements Factory<ShareConfig> {
  private final AppComponent2 component;

  AppComponent2_GetSystemBeanFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public ShareConfig get() {
    return Preconditions.checkNotNull(
        component.getSystemBean(), "Cannot return null from a non-@Nullable component method");
  }
}
