package com.privetix.paidashi.injection;

import com.privetix.paidashi.download.GameListFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies GameListFetcher from the parent component's getGameListFetcher() on every get().
 */
class AppComponent2_GetTaskSchedulerFactory implements Factory<GameListFetcher> {
  private final AppComponent2 component;

  AppComponent2_GetTaskSchedulerFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public GameListFetcher get() {
    return Preconditions.checkNotNull(
        component.getGameListFetcher(), "Cannot return null from a non-@Nullable component method");
  }
}
