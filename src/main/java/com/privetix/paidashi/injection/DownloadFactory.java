/*
 * Supplies the DownloadManager from AppComponent2.getDownload() through the Factory interface;
 * get() and provideDownload() return the same thing, with a fresh component call each time.
 */
package com.privetix.paidashi.injection;

import com.privetix.framework.beans.download.DownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class DownloadFactory implements Factory<DownloadManager> {
  final DaggerAppComponent2.Builder module;

  private final AppComponent2 component;

  final DaggerAppComponent2 holder;

  DownloadFactory(DaggerAppComponent2 holder, DaggerAppComponent2.Builder module) {
    this.holder = holder;
    this.module = module;
    this.component=module.appComponent;
  }

  @Override
  public DownloadManager get() {
    return provideDownload();
  }

  public DownloadManager provideDownload() {
   // A null DownloadManager throws NullPointerException here with this message.
   return Preconditions.checkNotNull(component.getDownload(), "Cannot return null from a non-@Nullable component method");
  }
}
