/*
 * Gives DaggerAppComponent its DownloadManager binding by calling getDownload() on the
 * NetComponent taken from the builder. Every get() repeats the call, so whether callers share one
 * manager depends on NetComponent.
 */
package com.privetix.system.component;

import com.privetix.framework.beans.download.DownloadManager;
import com.privetix.framework.component.NetComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class DownloadFactory implements Factory<DownloadManager> {
  final DaggerAppComponent module;

  final DaggerAppComponent.Builder builder;

  private final NetComponent component;

  DownloadFactory(DaggerAppComponent module, DaggerAppComponent.Builder builder) {  this.module = module;this.builder = builder;this.component = builder.netComponent;  }

  @Override
  public DownloadManager get() {

    return provideDownload();
  }

  public DownloadManager provideDownload() {
    // A null manager becomes a NullPointerException here.
    return Preconditions.checkNotNull(
        component.getDownload(), "Cannot return null from a non-@Nullable component method");
  }
}
