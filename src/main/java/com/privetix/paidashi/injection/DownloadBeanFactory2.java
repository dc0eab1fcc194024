package com.privetix.paidashi.injection;

import com.privetix.framework.beans.download.DownloadManager;
import com.privetix.paidashicore.component.PaidashiComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DownloadManager from the parent component's getDownload() on every get().
 */
class DownloadBeanFactory2 implements Factory<DownloadManager> {
  private final PaidashiComponent component;

  DownloadBeanFactory2(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public DownloadManager get() {
    return Preconditions.checkNotNull(
        component.getDownload(), "Cannot return null from a non-@Nullable component method");
  }
}
