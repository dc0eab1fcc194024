/*
 * Provides the app component's key-value cache to activity injection, calling getCache() on every
 * get() so nothing is held here.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.net.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class HttpCacheFactory implements Factory<KeyValueStore> {
  HttpCacheFactory(
      ActivityComponent component, ActivityComponent.ActivityModule module) {
    this.component = component;
    this.module = module;
    this.source = module.source;
  }

  @Override
  public KeyValueStore get() {
    return provideHttpCache();
  }

  public KeyValueStore provideHttpCache() {
    // A null cache from the component raises a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(
        source.getCache(),
        "Cannot return null from a non-@Nullable component method");
  }

  private final com.privetix.paidashi.injection.component.AppComponent source;
  final ActivityComponent component;
  final ActivityComponent.ActivityModule module;
}
