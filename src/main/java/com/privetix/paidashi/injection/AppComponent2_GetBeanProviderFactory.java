package com.privetix.paidashi.injection;

import com.privetix.paidashicore.bean.UserInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies UserInfo from the parent component's getBean() on every get().
 */
class AppComponent2_GetBeanProviderFactory implements Factory<UserInfo> {
  private final AppComponent2 component;

  AppComponent2_GetBeanProviderFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public UserInfo get() {
    return Preconditions.checkNotNull(
        component.getBean(), "Cannot return null from a non-@Nullable component method");
  }
}
