/*
 * Provides the StatLogger from the app component's getStatLogger() to activity injection,
 * delegating on every get().
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.download.StatLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class SettingsStoreFactory implements Factory<StatLogger> {
  SettingsStoreFactory(
      ActivityComponent component, ActivityComponent.ActivityModule module) {
    this.component = component;
    this.module = module;
    this.source = module.source;
  }

  @Override
  public StatLogger get() {
    return provideSettingsStore();
  }

  public StatLogger provideSettingsStore() {
    // A null logger from the component causes a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(
        source.getStatLogger(),
        "Cannot return null from a non-@Nullable component method");
  }

  private final com.privetix.paidashi.injection.component.AppComponent source;
  final ActivityComponent component;
  final ActivityComponent.ActivityModule module;
}
