package com.privetix.paidashi.injection;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SharedPreferences from the parent component's getAccountPreferences() on every get().
 */
class PrefsFactory implements Factory<SharedPreferences> {
  private final AppComponent2 component;

  PrefsFactory(DaggerAppComponent module, DaggerAppComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        component.getAccountPreferences(), "Cannot return null from a non-@Nullable component method");
  }
}
