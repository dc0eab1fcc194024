/*
 * Passes the app component's DownloadManager through to activity-scope injection, calling the
 * component on each get() rather than holding a copy, and failing with a NullPointerException if
 * the component returns null.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.download.DownloadManager;
import com.privetix.paidashi.injection.component.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class DownloadBeanFactory implements Factory<DownloadManager> {
  final ActivityComponent                activityComponent;
  final ActivityComponent.ActivityModule activityModule;
  private final AppComponent             appComponent;

  DownloadBeanFactory(ActivityComponent activityComponent, ActivityComponent.ActivityModule activityModule) {
    this.activityComponent = activityComponent;
    this.activityModule = activityModule;
    // The component is taken from the module now, not on each get(), so the module must be fully
    // built before this factory is made.
    this.appComponent = this.activityModule.component;
  }

  @Override
  public DownloadManager get() {
    return provideDownloadBean();
  }

  public DownloadManager provideDownloadBean() {
    return Preconditions
        .checkNotNull(this.appComponent.getDownload(), "Cannot return null from a non-@Nullable component method");
  }
}
