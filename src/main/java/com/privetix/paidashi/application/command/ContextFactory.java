/*
 * Supplies a Context from the PaidashiComponent's context() on each get(), uncached; a null result
 * throws NullPointerException with the given message instead of reaching the caller.
 */
package com.privetix.paidashi.application.command;

import android.content.Context;

import com.privetix.paidashi.injection.PaidashiComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ContextFactory implements Factory<Context> {
  final ComponentBuilder component;
  final ComponentBuilder.ComponentHolder module;
private final PaidashiComponent subcomponent;

  ContextFactory(ComponentBuilder component, ComponentBuilder.ComponentHolder module) {
    this.component = component;
    this.module = module;
    // Snapshot of module.component taken at construction; the holder must already hold its
    // component.
    this.subcomponent = module.component;
  }

  @Override
  public Context get() {
    return provideContext();
  }

  public Context provideContext() {
    return Preconditions.checkNotNull(
        subcomponent.context(),
            "Cannot return null from a non-@Nullable component method");
  }
}
