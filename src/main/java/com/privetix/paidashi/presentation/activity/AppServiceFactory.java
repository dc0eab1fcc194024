package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.application.service.AppService;
import com.privetix.paidashi.di.component.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the AppService from the app component. The component is taken from activityModule once,
 * at construction.
 */
class AppServiceFactory implements Factory<AppService> {
  final ActivityComponent activityComponent;
  final ActivityComponent.ActivityModule activityModule;
  private final AppComponent component;

  AppServiceFactory(ActivityComponent activityComponent, ActivityComponent.ActivityModule activityModule) {
    this.activityComponent = activityComponent;
    this.activityModule = activityModule;
    this.component = activityModule.component;
  }

  @Override
  public AppService get() {
    return provide();
  }

  public AppService provide() {
    // Calls getAppService() anew each time, with no caching. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        component.getAppService(), "Cannot return null from a non-@Nullable component method");
  }
}
