/*
 * Makes the parent component's AppService available to the DaggerAppComponent2 graph.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashi.application.service.AppService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AppService from the parent component's getAppService() on every get().
 */
class AppServiceBeanFactory implements Factory<AppService> {
  private final AppComponent2 component;

  AppServiceBeanFactory(DaggerAppComponent2 module, DaggerAppComponent2.Builder builder) {
    // The builder's appComponent must be assigned before this constructor runs.
    this.component = builder.appComponent;
  }

  @Override
  public AppService get() {
    // A null from getAppService() is turned into a NullPointerException here, so consumers never
    // receive a null AppService through this factory.
    return Preconditions.checkNotNull(
        component.getAppService(), "Cannot return null from a non-@Nullable component method");
  }
}
