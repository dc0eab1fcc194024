package com.privetix.paidashi.injection;

import com.privetix.framework.beans.download.DownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DownloadManager from the parent component's getDownload() on every get().
 */
class AppComponent2_GetDownloadFactory implements Factory<DownloadManager> {
  private final AppComponent2 component;

  AppComponent2_GetDownloadFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public DownloadManager get() {
    return Preconditions.checkNotNull(
        component.getDownload(), "Cannot return null from a non-@Nullable component method");
  }
}
