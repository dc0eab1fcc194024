/*
 * Passes the KeyValueStore from AppComponent2.getCache() into the DaggerAppComponent graph.
 */
package com.privetix.paidashi.injection;

import com.privetix.framework.beans.net.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class HttpCacheFactory4 implements Factory<KeyValueStore> {
  private final AppComponent2 component;

  HttpCacheFactory4(DaggerAppComponent module, DaggerAppComponent.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public KeyValueStore get() {
    // Nothing is kept in this class: each request calls getCache() again, and a null result throws
    // a NullPointerException.
    return Preconditions.checkNotNull(
        component.getCache(), "Cannot return null from a non-@Nullable component method");
  }
}
