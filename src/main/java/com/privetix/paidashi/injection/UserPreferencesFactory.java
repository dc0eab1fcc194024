package com.privetix.paidashi.injection;

import android.content.SharedPreferences;

import com.privetix.paidashicore.component.PaidashiComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SharedPreferences from the parent component's getUserSharedPreferences() on every get().
 */
class UserPreferencesFactory implements Factory<SharedPreferences> {
  private final PaidashiComponent component;

  UserPreferencesFactory(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        component.getUserSharedPreferences(), "Cannot return null from a non-@Nullable component method");
  }
}
