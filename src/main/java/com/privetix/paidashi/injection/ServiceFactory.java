package com.privetix.paidashi.injection;

import com.privetix.paidashicore.recording.ApplicationState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The component is captured from the builder when this factory is built. Each get() then calls
 * getApplicationState() again.
 */
class ServiceFactory implements Factory<ApplicationState> {
  private final AppComponent2 component;

  ServiceFactory(DaggerAppComponent module, DaggerAppComponent.Builder holder) {
    this.module = module;
    this.holder = holder;
    this.component = holder.appComponent;
  }

  final DaggerAppComponent.Builder holder;

  @Override
  public ApplicationState get() {
    return createApplicationState();
  }

  final DaggerAppComponent module;

  public ApplicationState createApplicationState() {
     // A null ApplicationState throws NullPointerException here instead of being injected.
     return Preconditions.checkNotNull(component.getApplicationState(), "Cannot return null from a non-@Nullable component method");
  }
}
