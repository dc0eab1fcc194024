package com.privetix.paidashi.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Context from the parent component's context() on every get().
 */
class ContextFactory2 implements Factory<Context> {
  private final AppComponent2 component;

  ContextFactory2(DaggerAppComponent module, DaggerAppComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        component.context(), "Cannot return null from a non-@Nullable component method");
  }
}
