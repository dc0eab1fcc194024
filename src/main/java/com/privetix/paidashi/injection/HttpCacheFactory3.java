package com.privetix.paidashi.injection;

import com.privetix.framework.beans.net.KeyValueStore;
import com.privetix.paidashicore.component.PaidashiComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies KeyValueStore from the parent component's getCache() on every get().
 */
class HttpCacheFactory3 implements Factory<KeyValueStore> {
  private final PaidashiComponent component;

  HttpCacheFactory3(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public KeyValueStore get() {
    return Preconditions.checkNotNull(
        component.getCache(), "Cannot return null from a non-@Nullable component method");
  }
}
