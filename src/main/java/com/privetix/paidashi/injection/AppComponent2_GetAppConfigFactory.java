package com.privetix.paidashi.injection;

import com.privetix.paidashi.application.service.AppService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AppService from the parent component's getAppService() on every get().
 */
class AppComponent2_GetAppConfigFactory implements Factory<AppService> {
  private final AppComponent2 component;

  AppComponent2_GetAppConfigFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public AppService get() {
    return Preconditions.checkNotNull(
        component.getAppService(), "Cannot return null from a non-@Nullable component method");
  }
}
