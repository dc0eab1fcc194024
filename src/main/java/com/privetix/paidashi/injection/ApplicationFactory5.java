/*
 * Exposes the component's Application through Dagger's Factory interface, delegating each get() to
 * application().
 */
package com.privetix.paidashi.injection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ApplicationFactory5 implements Factory<Application> {
  private final AppComponent2 component;

  ApplicationFactory5(DaggerAppComponent module, DaggerAppComponent.Builder holder) {
    this.module = module;
    this.holder = holder;
    this.component = holder.appComponent;
  }

  final DaggerAppComponent.Builder holder;

  @Override
  public Application get() {
    return createApplication();
  }

  final DaggerAppComponent module;

  public Application createApplication() {
     // A null from application() makes checkNotNull throw a NullPointerException carrying this
     // message, so callers never receive null.
     return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
  }
}
