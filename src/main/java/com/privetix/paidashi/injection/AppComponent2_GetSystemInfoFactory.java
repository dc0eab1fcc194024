package com.privetix.paidashi.injection;

import com.privetix.system.api.ShareTexts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ShareTexts from the parent component's getShareTexts() on every get().
 */
class AppComponent2_GetSystemInfoFactory implements Factory<ShareTexts> {
  private final AppComponent2 component;

  AppComponent2_GetSystemInfoFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public ShareTexts get() {
    return Preconditions.checkNotNull(
        component.getShareTexts(), "Cannot return null from a non-@Nullable component method");
  }
}
