package com.privetix.paidashi.injection;

import com.privetix.paidashi.download.MusicDownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies MusicDownloadManager from the parent component's getMusicDownloadManager() on every
 * get().
 */
class AppComponent2_GetNavigatorFactory implements Factory<MusicDownloadManager> {
  private final AppComponent2 component;

  AppComponent2_GetNavigatorFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public MusicDownloadManager get() {
    return Preconditions.checkNotNull(
        component.getMusicDownloadManager(), "Cannot return null from a non-@Nullable component method");
  }
}
