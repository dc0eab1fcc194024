package com.privetix.paidashi.injection;

import com.privetix.paidashi.domain.SettingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SettingsStore from the parent component's getSettingsStore() on every get().
 */
class SettingsStoreFactory2 implements Factory<SettingsStore> {
  private final AppComponent2 component;

  SettingsStoreFactory2(DaggerAppComponent2 module, DaggerAppComponent2.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public SettingsStore get() {
    return Preconditions.checkNotNull(
        component.getSettingsStore(), "Cannot return null from a non-@Nullable component method");
  }
}
