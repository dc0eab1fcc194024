package com.privetix.paidashi.injection;

import com.privetix.paidashi.domain.SettingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SettingsStore from the parent component's getSettingsStore() on every get().
 */
class AppComponent2_GetProjectRepositoryFactory implements Factory<SettingsStore> {
  private final AppComponent2 component;

  AppComponent2_GetProjectRepositoryFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public SettingsStore get() {
    return Preconditions.checkNotNull(
        component.getSettingsStore(), "Cannot return null from a non-@Nullable component method");
  }
}
