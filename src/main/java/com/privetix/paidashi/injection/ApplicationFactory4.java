package com.privetix.paidashi.injection;

import android.app.Application;

import com.privetix.paidashicore.component.PaidashiComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Application from the parent component's application() on every get().
 */
class ApplicationFactory4 implements Factory<Application> {
  private final PaidashiComponent component;

  ApplicationFactory4(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public Application get() {
    return Preconditions.checkNotNull(
        component.application(), "Cannot return null from a non-@Nullable component method");
  }
}
