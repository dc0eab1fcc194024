/*
 * Makes the parent component's ShareTexts available to the DaggerAppComponent graph.
 */
package com.privetix.paidashi.injection;

import com.privetix.system.api.ShareTexts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ShareTexts through component.getShareTexts() and keeps nothing between calls.
 */
class SystemManagerFactory implements Factory<ShareTexts> {
  private final AppComponent2 component;

  SystemManagerFactory(DaggerAppComponent module, DaggerAppComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public ShareTexts get() {
    // If getShareTexts() returns null, Preconditions.checkNotNull throws a NullPointerException
    // with this message rather than passing null on to the consumer.
    return Preconditions.checkNotNull(
        component.getShareTexts(), "Cannot return null from a non-@Nullable component method");
  }
}
