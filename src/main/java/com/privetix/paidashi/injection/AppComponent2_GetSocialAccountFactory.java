package com.privetix.paidashi.injection;

import com.privetix.paidashi.download.StatLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies StatLogger from the parent component's getStatLogger() on every get().
 */
class AppComponent2_GetSocialAccountFactory implements Factory<StatLogger> {
  private final AppComponent2 component;

  AppComponent2_GetSocialAccountFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public StatLogger get() {
    return Preconditions.checkNotNull(
        component.getStatLogger(), "Cannot return null from a non-@Nullable component method");
  }
}
