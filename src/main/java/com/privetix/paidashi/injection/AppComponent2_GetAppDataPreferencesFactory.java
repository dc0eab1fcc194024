package com.privetix.paidashi.injection;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SharedPreferences from the parent component's getAppDataPreferences() on every get().
 */
class AppComponent2_GetAppDataPreferencesFactory implements Factory<SharedPreferences> {
  private final AppComponent2 component;

  AppComponent2_GetAppDataPreferencesFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        component.getAppDataPreferences(), "Cannot return null from a non-@Nullable component method");
  }
}
