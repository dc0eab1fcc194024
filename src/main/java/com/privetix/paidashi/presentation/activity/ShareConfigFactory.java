/*
 * Supplies the ShareConfig held by the app-level component to activity-scope injection; the
 * component's getSystemBean is called on every get(), and a null result throws
 * NullPointerException with the shown message.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.injection.component.AppComponent;
import com.privetix.system.beans.sharing.ShareConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ShareConfigFactory implements Factory<ShareConfig> {
  final ActivityComponent                activityComponent;
  final ActivityComponent.ActivityModule activityModule;
  private final AppComponent             appComponent;

  ShareConfigFactory(ActivityComponent activityComponent, ActivityComponent.ActivityModule activityModule) {
    this.activityComponent = activityComponent;
    this.activityModule = activityModule;
    // The app component comes from the module at construction, so the module must already hold it.
    this.appComponent = this.activityModule.component;
  }

  @Override
  public ShareConfig get() {
    return provideSystemBean();
  }

  public ShareConfig provideSystemBean() {
    return Preconditions
        .checkNotNull(this.appComponent.getSystemBean(), "Cannot return null from a non-@Nullable component method");
  }
}
