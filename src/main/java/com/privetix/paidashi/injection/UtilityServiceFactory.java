/*
 * Feeds the parent component's GameListFetcher into the DaggerAppComponent graph.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashi.download.GameListFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies GameListFetcher through component.getGameListFetcher(), calling it again on every
 * request.
 */
class UtilityServiceFactory implements Factory<GameListFetcher> {
  private final AppComponent2 component;

  UtilityServiceFactory(DaggerAppComponent module, DaggerAppComponent.Builder builder) {
    // Only the parent component is taken from the builder, so its appComponent must be set before
    // this factory is created.
    this.component = builder.appComponent;
  }

  @Override
  public GameListFetcher get() {
    // A null GameListFetcher from the parent makes Preconditions.checkNotNull throw a
    // NullPointerException here.
    return Preconditions.checkNotNull(
        component.getGameListFetcher(),
        "Cannot return null from a non-@Nullable component method");
  }
}
