package com.privetix.paidashi.injection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Application from the parent component's application() on every get().
 */
class ApplicationFactory2 implements Factory<Application> {
  private final AppComponent2 component;

  ApplicationFactory2(DaggerAppComponent2 module, DaggerAppComponent2.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Application get() {
    return Preconditions.checkNotNull(
        component.application(), "Cannot return null from a non-@Nullable component method");
  }
}
