/*
 * Lets activity-level Dagger code get the ShareService that the app component returns from
 * getShareManager(), and get() forwards to provide().
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.di.component.AppComponent;
import com.privetix.system.beans.shareManager.ShareService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ShareManagerFactory implements Factory<ShareService> {
  final ActivityComponent module;
  final ActivityComponent.ActivityModule holder;
  private final AppComponent component;

  ShareManagerFactory(ActivityComponent module, ActivityComponent.ActivityModule holder) {
    this.module = module;
    this.holder = holder;
    // The component is captured once here, so holder must be non-null and already set up.
    this.component = holder.component;
  }

  @Override
  public ShareService get() {
    return provide();
  }

  /**
   * Queries the component again on each call, and a null result throws NullPointerException.
   */
  public ShareService provide() {
    return Preconditions.checkNotNull(
        component.getShareManager(), "Cannot return null from a non-@Nullable component method");
  }
}
