/*
 * Feeds the parent component's MusicDownloadManager into the DaggerAppComponent graph.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashi.download.MusicDownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies MusicDownloadManager through component.getMusicDownloadManager() each time and caches
 * nothing locally.
 */
class ServiceProviderFactory implements Factory<MusicDownloadManager> {
  private final AppComponent2 component;

  ServiceProviderFactory(DaggerAppComponent module, DaggerAppComponent.Builder builder) {
    // Captures builder.appComponent once; if it was never set, the first get() fails with a
    // NullPointerException from the method call.
    this.component = builder.appComponent;
  }

  @Override
  public MusicDownloadManager get() {
    // A null manager from the parent is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        component.getMusicDownloadManager(), "Cannot return null from a non-@Nullable component method");
  }
}
