/*
 * Dagger factory that supplies a DownloadManager by asking the AppComponent2 taken from the
 * builder at construction, rejecting a null result.
 */
package com.privetix.paidashi.injection;

import com.privetix.framework.beans.download.DownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

final class DownloadFactory2 implements Factory<DownloadManager> {
  DownloadFactory2(DaggerAppComponent component, DaggerAppComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    // Captured once, so builder.appComponent must be set before this factory is created.
    this.appComponent = builder.appComponent;
  }

  @Override
  public DownloadManager get() {
    return provideDownloadManager();
  }

    final DaggerAppComponent component;
    final DaggerAppComponent.Builder builder;
    private final AppComponent2 appComponent;

  public DownloadManager provideDownloadManager() {
    // checkNotNull throws with this message instead of letting null reach injection sites.
    return Preconditions.checkNotNull(
        appComponent.getDownload(), "Cannot return null from a non-@Nullable component method");
  }
}
