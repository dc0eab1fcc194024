/*
 * Provides the ShareService returned by AppComponent2.getShareManager() as a Dagger Factory.
 */
package com.privetix.paidashi.injection;

import com.privetix.system.beans.shareManager.ShareService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ShareManagerFactory3 implements Factory<ShareService> {
  private final AppComponent2 component;

  /**
   * Requires holder.appComponent to be assigned already, since the reference is copied once and
   * never refreshed.
   */
  ShareManagerFactory3(DaggerAppComponent module, DaggerAppComponent.Builder holder) {
    this.module = module;
    this.holder = holder;
    this.component = holder.appComponent;
  }

  final DaggerAppComponent.Builder holder;

  @Override
  public ShareService get() {
    return createShareManager();
  }

  final DaggerAppComponent module;

  public ShareService createShareManager() {
     // Rejects a null ShareService with NullPointerException.
     return Preconditions.checkNotNull(component.getShareManager(), "Cannot return null from a non-@Nullable component method");
  }
}
