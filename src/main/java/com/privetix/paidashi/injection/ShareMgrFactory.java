package com.privetix.paidashi.injection;

import com.privetix.system.beans.shareManager.ShareService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ShareService from the parent component's getShareManager() on every get().
 */
class ShareMgrFactory implements Factory<ShareService> {
  private final AppComponent2 component;

  ShareMgrFactory(DaggerAppComponent2 module, DaggerAppComponent2.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public ShareService get() {
    return Preconditions.checkNotNull(
        component.getShareManager(), "Cannot return null from a non-@Nullable component method");
  }
}
