/*
 * Provides a Context for activity-scope injection: get() defers to provideContext, which returns
 * the app component's package context and rejects null through Dagger's checkNotNull.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;

import com.privetix.paidashi.injection.component.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ContextFactory implements Factory<Context> {
  final ActivityComponent                activityComponent;
  final ActivityComponent.ActivityModule activityModule;
  private final AppComponent             appComponent;

  ContextFactory(ActivityComponent activityComponent, ActivityComponent.ActivityModule activityModule) {
    this.activityComponent = activityComponent;
    this.activityModule = activityModule;
    this.appComponent = this.activityModule.component;
  }

  @Override
  public Context get() {
    return provideContext();
  }

  public Context provideContext() {
    // No caching here; every get() repeats the component call, so it returns whatever the
    // component returns at that moment.
    return Preconditions
        .checkNotNull(this.appComponent.getPackageContext(), "Cannot return null from a non-@Nullable component method");
  }
}
