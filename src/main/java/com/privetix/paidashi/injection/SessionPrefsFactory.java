package com.privetix.paidashi.injection;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SharedPreferences from the parent component's getUserSharedPreferences() on every get().
 */
class SessionPrefsFactory implements Factory<SharedPreferences> {
  private final AppComponent2 component;

  SessionPrefsFactory(DaggerAppComponent2 module, DaggerAppComponent2.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        component.getUserSharedPreferences(), "Cannot return null from a non-@Nullable component method");
  }
}
