/*
 * Exposes the parent component's StatLogger to the DaggerAppComponent graph.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashi.download.StatLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies StatLogger through component.getStatLogger(), calling it on every request.
 */
class LocalServiceFactory implements Factory<StatLogger> {
  private final AppComponent2 component;

  LocalServiceFactory(DaggerAppComponent module, DaggerAppComponent.Builder builder) {
    // The parent reference is read from the builder once, so builder.appComponent has to be
    // assigned before this object is built.
    this.component = builder.appComponent;
  }

  @Override
  public StatLogger get() {
    // A null StatLogger fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        component.getStatLogger(), "Cannot return null from a non-@Nullable component method");
  }
}
