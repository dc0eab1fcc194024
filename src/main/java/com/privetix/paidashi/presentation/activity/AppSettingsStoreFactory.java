package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.di.component.AppComponent;
import com.privetix.paidashi.domain.SettingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SettingsStore from the app component. The component is captured from holder once,
 * at construction.
 */
class AppSettingsStoreFactory implements Factory<SettingsStore> {
  final ActivityComponent module;
  final ActivityComponent.ActivityModule holder;
  private final AppComponent component;

  AppSettingsStoreFactory(ActivityComponent module, ActivityComponent.ActivityModule holder) {
    this.module = module;
    this.holder = holder;
    this.component = holder.component;
  }

  @Override
  public SettingsStore get() {
    return provide();
  }

  public SettingsStore provide() {
    // Asks getProjectRepository() on every call, with no caching. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        component.getProjectRepository(),
        "Cannot return null from a non-@Nullable component method");
  }
}
