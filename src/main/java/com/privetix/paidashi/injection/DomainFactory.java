package com.privetix.paidashi.injection;

import com.privetix.paidashi.domain.RootDownloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies RootDownloader from the parent component's getRootDownloader() on every get().
 */
class DomainFactory implements Factory<RootDownloader> {
  private final AppComponent2 component;

  DomainFactory(DaggerAppComponent2 module, DaggerAppComponent2.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public RootDownloader get() {
    return Preconditions.checkNotNull(
        component.getRootDownloader(), "Cannot return null from a non-@Nullable component method");
  }
}
