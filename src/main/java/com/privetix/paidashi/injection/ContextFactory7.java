/*
 * Supplies the Context that the component's getPackageContext() returns, so Context is resolved
 * through that getter.
 */
package com.privetix.paidashi.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ContextFactory7 implements Factory<Context> {
  private final AppComponent2 component;

  /**
   * Only appComponent is taken from the builder, and only at construction; a later reassignment on
   * the builder does not reach this factory.
   */
  ContextFactory7(DaggerAppComponent module, DaggerAppComponent.Builder holder) {
    this.module = module;
    this.holder = holder;
    this.component = holder.appComponent;
  }

  final DaggerAppComponent.Builder holder;

  @Override
  public Context get() {
    return createContext();
  }

  final DaggerAppComponent module;

  public Context createContext() {
     return Preconditions.checkNotNull(component.getPackageContext(), "Cannot return null from a non-@Nullable component method");
  }
}
