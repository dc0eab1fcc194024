package com.privetix.paidashi.injection;

import android.content.Context;

import com.privetix.paidashicore.component.PaidashiComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Context from the parent component's context() on every get().
 */
class ContextFactory5 implements Factory<Context> {
  private final PaidashiComponent component;

  ContextFactory5(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        component.context(), "Cannot return null from a non-@Nullable component method");
  }
}
