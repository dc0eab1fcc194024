package com.privetix.paidashi.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Context from the parent component's getPackageContext() on every get().
 */
class AppComponent2_GetPackageContextFactory implements Factory<Context> {
  private final AppComponent2 component;

  AppComponent2_GetPackageContextFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        component.getPackageContext(), "Cannot return null from a non-@Nullable component method");
  }
}
