/*
 * Dagger Factory exposing the parent SystemComponent's DownloadManager from getDownload(). The
 * component is read from the builder when this provider is constructed, so the builder must
 * already carry it.
 */
package com.privetix.paidashicore.component;

import com.privetix.system.component.SystemComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class DownloadProvider  implements Factory<com.privetix.framework.beans.download.DownloadManager> {
  final AppComponentImpl component;
  
  final AppComponentImpl.AppComponentBuilder builder;
  
  private final SystemComponent systemComponent;
  
  DownloadProvider(AppComponentImpl component, AppComponentImpl.AppComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    this.systemComponent = builder.systemComponent;
  }
  
  @Override
  public com.privetix.framework.beans.download.DownloadManager get() {
    return provide();
  }
  
  public com.privetix.framework.beans.download.DownloadManager provide() {
    // Re-queried on every call with no caching; a null return fails with a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(this.systemComponent.getDownload(), "Cannot return null from a non-@Nullable component method");
  }
}
