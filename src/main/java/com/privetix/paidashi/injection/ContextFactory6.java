package com.privetix.paidashi.injection;

import android.content.Context;

import com.privetix.paidashicore.component.PaidashiComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Context from the parent component's getPackageContext() on every get().
 */
class ContextFactory6 implements Factory<Context> {
  private final PaidashiComponent component;

  ContextFactory6(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        component.getPackageContext(), "Cannot return null from a non-@Nullable component method");
  }
}
