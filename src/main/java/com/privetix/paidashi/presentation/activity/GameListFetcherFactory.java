package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.di.component.AppComponent;
import com.privetix.paidashi.download.GameListFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the GameListFetcher from the app component. The component is taken from holder once, at
 * construction.
 */
class GameListFetcherFactory implements Factory<GameListFetcher> {
  final ActivityComponent module;
  final ActivityComponent.ActivityModule holder;
  private final AppComponent component;

  GameListFetcherFactory(ActivityComponent module, ActivityComponent.ActivityModule holder) {
    this.module = module;
    this.holder = holder;
    this.component = holder.component;
  }

  @Override
  public GameListFetcher get() {
    return provide();
  }

  public GameListFetcher provide() {
    // Asks getTaskScheduler() anew on every call. A null result throws NullPointerException
    // instead of reaching callers.
    return Preconditions.checkNotNull(
        component.getTaskScheduler(), "Cannot return null from a non-@Nullable component method");
  }
}
