package com.privetix.paidashi.injection;

import com.privetix.paidashi.application.service.AppService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AppService through component.getAppService(), asking again on each request.
 */
class AppServiceBeanFactory2 implements Factory<AppService> {
  private final AppComponent2 component;

  /**
   * The module is ignored. appComponent must be on the builder before construction.
   */
  AppServiceBeanFactory2(DaggerAppComponent module, DaggerAppComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public AppService get() {
    // A null AppService throws NullPointerException rather than being injected.
    return Preconditions.checkNotNull(
        component.getAppService(), "Cannot return null from a non-@Nullable component method");
  }
}
