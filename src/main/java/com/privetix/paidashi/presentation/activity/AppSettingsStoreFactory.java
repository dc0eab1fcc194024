package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.di.component.AppComponent;
import com.privetix.paidashi.domain.SettingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SettingsStore from the app component. The component is captured from activityModule
 * once, at construction.
 */
class AppSettingsStoreFactory implements Factory<SettingsStore> {
  final ActivityComponent activityComponent;
  final ActivityComponent.ActivityModule activityModule;
  private final AppComponent component;

  AppSettingsStoreFactory(ActivityComponent activityComponent, ActivityComponent.ActivityModule activityModule) {
    this.activityComponent = activityComponent;
    this.activityModule = activityModule;
    this.component = activityModule.component;
  }

  @Override
  public SettingsStore get() {
    return provide();
  }

  public SettingsStore provide() {
    // Asks getSettingsStore() on every call, with no caching. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        component.getSettingsStore(),
        "Cannot return null from a non-@Nullable component method");
  }
}
