package com.privetix.paidashi.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Context from the parent component's context() on every get().
 */
class ContextFactory4 implements Factory<Context> {
  private final AppComponent2 component;

  ContextFactory4(DaggerAppComponent2 module, DaggerAppComponent2.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        component.context(), "Cannot return null from a non-@Nullable component method");
  }
}
