package com.privetix.paidashi.injection;

import com.privetix.paidashicore.component.PaidashiComponent;
import com.privetix.system.beans.sharing.ShareConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ShareConfig from the parent component's getSystemBean() on every get().
 */
class AppBeanFactory implements Factory<ShareConfig> {
  private final PaidashiComponent component;

  AppBeanFactory(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public ShareConfig get() {
    return Preconditions.checkNotNull(
        component.getSystemBean(), "Cannot return null from a non-@Nullable component method");
  }
}
