/*
 * Forwards DaggerAppComponent's getCache() to the NetComponent captured from the builder. It asks
 * anew on each get() and turns a null store into a NullPointerException.
 */
package com.privetix.system.component;

import com.privetix.framework.beans.net.KeyValueStore;
import com.privetix.framework.component.NetComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class NetCacheFactory implements Factory<KeyValueStore> {
  final DaggerAppComponent module;

  final DaggerAppComponent.Builder builder;

  private final NetComponent component;

  /**
   * The netComponent is read once here, after the builder has verified that it is non-null.
   */
  NetCacheFactory(DaggerAppComponent module, DaggerAppComponent.Builder builder) {  this.module = module;this.builder = builder;this.component = builder.netComponent;  }

  @Override
  public KeyValueStore get() {

    return provideCache();
  }

  public KeyValueStore provideCache() {
    return Preconditions.checkNotNull(
        component.getCache(), "Cannot return null from a non-@Nullable component method");
  }
}
