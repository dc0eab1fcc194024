package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.di.component.AppComponent;
import com.privetix.paidashi.download.RootToolManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the RootToolManager from the app component. The component is taken from activityModule
 * once, at construction.
 */
class RootToolManagerFactory implements Factory<RootToolManager> {
  final ActivityComponent activityComponent;
  final ActivityComponent.ActivityModule activityModule;
  private final AppComponent component;

  RootToolManagerFactory(ActivityComponent activityComponent, ActivityComponent.ActivityModule activityModule) {
    this.activityComponent = activityComponent;
    this.activityModule = activityModule;
    this.component = activityModule.component;
  }

  @Override
  public RootToolManager get() {
    return provide();
  }

  public RootToolManager provide() {
    // Calls getRootToolManager() each time it is asked. A null result throws NullPointerException
    // rather than being returned.
    return Preconditions.checkNotNull(
        component.getRootToolManager(), "Cannot return null from a non-@Nullable component method");
  }
}
