package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.di.component.AppComponent;
import com.privetix.paidashi.download.GameListFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the GameListFetcher from the app component. The component is taken from activityModule
 * once, at construction.
 */
class GameListFetcherFactory implements Factory<GameListFetcher> {
  final ActivityComponent activityComponent;
  final ActivityComponent.ActivityModule activityModule;
  private final AppComponent component;

  GameListFetcherFactory(ActivityComponent activityComponent, ActivityComponent.ActivityModule activityModule) {
    this.activityComponent = activityComponent;
    this.activityModule = activityModule;
    this.component = activityModule.component;
  }

  @Override
  public GameListFetcher get() {
    return provide();
  }

  public GameListFetcher provide() {
    // Asks getGameListFetcher() anew on every call. A null result throws NullPointerException
    // instead of reaching callers.
    return Preconditions.checkNotNull(
        component.getGameListFetcher(), "Cannot return null from a non-@Nullable component method");
  }
}
