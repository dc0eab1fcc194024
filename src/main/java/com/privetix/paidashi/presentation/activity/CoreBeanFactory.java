/*
 * Serves the UserInfo bean from the app-level component to activity-scope injection; get() and
 * provideCoreBean give the same result, and a null bean stops with a NullPointerException instead
 * of reaching an injected field.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.injection.component.AppComponent;
import com.privetix.paidashicore.bean.UserInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class CoreBeanFactory implements Factory<UserInfo> {
  final ActivityComponent                activityComponent;
  final ActivityComponent.ActivityModule activityModule;
  private final AppComponent             appComponent;

  CoreBeanFactory(ActivityComponent activityComponent, ActivityComponent.ActivityModule activityModule) {
    this.activityComponent = activityComponent;
    this.activityModule = activityModule;
    // Requires a non-null module whose component is already set; otherwise every provide call
    // fails.
    this.appComponent = this.activityModule.component;
  }

  @Override
  public UserInfo get() {
    return provideCoreBean();
  }

  public UserInfo provideCoreBean() {
    return Preconditions
        .checkNotNull(this.appComponent.getBean(), "Cannot return null from a non-@Nullable component method");
  }
}
