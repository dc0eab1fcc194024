/*
 * Hands out the package Context from AppComponent2.getPackageContext() through the Factory
 * interface, calling the component on every get().
 */
package com.privetix.paidashi.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ContextFactory implements Factory<Context> {
  final DaggerAppComponent2.Builder module;

  private final AppComponent2 component;

  final DaggerAppComponent2 holder;

  ContextFactory(DaggerAppComponent2 holder, DaggerAppComponent2.Builder module) {
    this.holder = holder;
    this.module = module;
    this.component=module.appComponent;
  }

  @Override
  public Context get() {
    return provideContext();
  }

  public Context provideContext() {
   // A null Context from the component fails here with NullPointerException carrying this message
   // instead of reaching the injection target.
   return Preconditions.checkNotNull(component.getPackageContext(), "Cannot return null from a non-@Nullable component method");
  }
}
