/*
 * Supplies the SharedPreferences returned by getUserSharedPreferences() to the DaggerAppComponent
 * graph.
 */
package com.privetix.paidashi.injection;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class UserPreferencesFactory2 implements Factory<SharedPreferences> {
  private final AppComponent2 component;

  UserPreferencesFactory2(DaggerAppComponent module, DaggerAppComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public SharedPreferences get() {
    // Each get() calls getUserSharedPreferences() again and throws a NullPointerException with
    // this message if it returns null.
    return Preconditions.checkNotNull(
        component.getUserSharedPreferences(),
        "Cannot return null from a non-@Nullable component method");
  }
}
