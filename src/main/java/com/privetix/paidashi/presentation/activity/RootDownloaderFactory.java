package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.di.component.AppComponent;
import com.privetix.paidashi.domain.RootDownloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the RootDownloader from the app component. The component is captured from activityModule
 * once, at construction.
 */
class RootDownloaderFactory implements Factory<RootDownloader> {
  final ActivityComponent activityComponent;
  final ActivityComponent.ActivityModule activityModule;
  private final AppComponent component;

  RootDownloaderFactory(ActivityComponent activityComponent, ActivityComponent.ActivityModule activityModule) {
    this.activityComponent = activityComponent;
    this.activityModule = activityModule;
    this.component = activityModule.component;
  }

  @Override
  public RootDownloader get() {
    return provide();
  }

  public RootDownloader provide() {
    // Asks getRootDownloader() each time, with no caching. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        component.getRootDownloader(),
        "Cannot return null from a non-@Nullable component method");
  }
}
