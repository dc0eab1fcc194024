package com.privetix.paidashi.injection;

import com.privetix.paidashi.download.StatLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies StatLogger from the parent component's getStatLogger() on every get().
 */
class StatLoggerFactory implements Factory<StatLogger> {
  private final AppComponent2 component;

  StatLoggerFactory(DaggerAppComponent2 module, DaggerAppComponent2.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public StatLogger get() {
    return Preconditions.checkNotNull(
        component.getStatLogger(), "Cannot return null from a non-@Nullable component method");
  }
}
