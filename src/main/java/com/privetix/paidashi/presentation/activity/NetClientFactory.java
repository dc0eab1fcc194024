/*
 * Provides a SimpleHttpClient to activity-scope injection, namely the one the app component
 * returns from getUploaderClient, fetched anew on every get() call.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.paidashi.injection.component.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class NetClientFactory implements Factory<SimpleHttpClient> {
  final ActivityComponent                activityComponent;
  final ActivityComponent.ActivityModule activityModule;
  private final AppComponent             appComponent;

  NetClientFactory(ActivityComponent activityComponent, ActivityComponent.ActivityModule activityModule) {
    this.activityComponent = activityComponent;
    this.activityModule = activityModule;
    // Captured at construction: a null module throws here, while a null component field only fails
    // on the first get().
    this.appComponent = this.activityModule.component;
  }

  @Override
  public SimpleHttpClient get() {
    return provideNetClient();
  }

  public SimpleHttpClient provideNetClient() {
    return Preconditions
        .checkNotNull(this.appComponent.getUploaderClient(), "Cannot return null from a non-@Nullable component method");
  }
}
