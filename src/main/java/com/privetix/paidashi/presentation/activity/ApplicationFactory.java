/*
 * Hands the Application object to activity-scope injection by delegating each get() to
 * provideApplication, which asks the app-level component taken from the activity module and throws
 * NullPointerException with the shown message if it answers null.
 */
package com.privetix.paidashi.presentation.activity;

import android.app.Application;

import com.privetix.paidashi.injection.component.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ApplicationFactory implements Factory<Application> {
  final ActivityComponent                activityComponent;
  final ActivityComponent.ActivityModule activityModule;
  private final AppComponent             appComponent;

  ApplicationFactory(ActivityComponent activityComponent, ActivityComponent.ActivityModule activityModule) {
    this.activityComponent = activityComponent;
    this.activityModule = activityModule;
    // Read once at construction, so the factory keeps the component the module held at that
    // moment.
    this.appComponent = this.activityModule.component;
  }

  @Override
  public Application get() {
    return provideApplication();
  }

  public Application provideApplication() {
    return Preconditions
        .checkNotNull(this.appComponent.application(), "Cannot return null from a non-@Nullable component method");
  }
}
