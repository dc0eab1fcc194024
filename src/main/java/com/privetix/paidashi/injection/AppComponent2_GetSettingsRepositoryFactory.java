package com.privetix.paidashi.injection;

import com.privetix.paidashi.domain.RootDownloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies RootDownloader from the parent component's getRootDownloader() on every get().
 */
class AppComponent2_GetSettingsRepositoryFactory implements Factory<RootDownloader> {
  private final AppComponent2 component;

  AppComponent2_GetSettingsRepositoryFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public RootDownloader get() {
    return Preconditions.checkNotNull(
        component.getRootDownloader(), "Cannot return null from a non-@Nullable component method");
  }
}
