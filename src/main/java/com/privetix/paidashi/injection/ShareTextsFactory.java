package com.privetix.paidashi.injection;

import com.privetix.system.api.ShareTexts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ShareTexts from the parent component's getShareTexts() on every get().
 */
class ShareTextsFactory implements Factory<ShareTexts> {
  private final AppComponent2 component;

  ShareTextsFactory(DaggerAppComponent2 module, DaggerAppComponent2.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public ShareTexts get() {
    return Preconditions.checkNotNull(
        component.getShareTexts(), "Cannot return null from a non-@Nullable component method");
  }
}
