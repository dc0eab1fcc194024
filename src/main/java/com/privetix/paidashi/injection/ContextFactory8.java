/*
 * Supplies the Context returned by the parent component's context() to the DaggerAppComponent3
 * graph.
 */
package com.privetix.paidashi.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ContextFactory8 implements Factory<Context> {
  private final AppComponent2 component;

  ContextFactory8(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Context get() {
    // Each get() calls context() again and throws a NullPointerException with this message if it
    // returns null.
    return Preconditions.checkNotNull(
        component.context(), "Cannot return null from a non-@Nullable component method");
  }
}
