package com.privetix.paidashi.injection;

import com.privetix.framework.beans.net.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies KeyValueStore from the parent component's getCache() on every get().
 */
class AppComponent2_GetCacheFactory implements Factory<KeyValueStore> {
  private final AppComponent2 component;

  AppComponent2_GetCacheFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public KeyValueStore get() {
    return Preconditions.checkNotNull(
        component.getCache(), "Cannot return null from a non-@Nullable component method");
  }
}
