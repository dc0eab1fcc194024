package com.privetix.paidashi.injection;

import com.privetix.paidashi.download.GameListFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies GameListFetcher from the parent component's getGameListFetcher() on every get().
 */
class ShareHelperFactory implements Factory<GameListFetcher> {
  private final AppComponent2 component;

  ShareHelperFactory(DaggerAppComponent2 module, DaggerAppComponent2.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public GameListFetcher get() {
    return Preconditions.checkNotNull(
        component.getGameListFetcher(), "Cannot return null from a non-@Nullable component method");
  }
}
