package com.privetix.paidashi.injection;

import android.content.SharedPreferences;

import com.privetix.paidashicore.component.PaidashiComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SharedPreferences from the parent component's getAccountPreferences() on every get().
 */
class SharedPreferencesFactory3 implements Factory<SharedPreferences> {
  private final PaidashiComponent component;

  SharedPreferencesFactory3(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        component.getAccountPreferences(), "Cannot return null from a non-@Nullable component method");
  }
}
