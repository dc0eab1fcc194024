/*
 * Dagger Factory that supplies the KeyValueStore returned by the parent SystemComponent's
 * getCache(), reading that component from the builder once when constructed.
 */
package com.privetix.paidashicore.component;

import com.privetix.system.component.SystemComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class HttpCacheProvider  implements Factory<com.privetix.framework.beans.net.KeyValueStore> {
  final AppComponentImpl component;
  
  final AppComponentImpl.AppComponentBuilder builder;
  
  private final SystemComponent systemComponent;
  
  HttpCacheProvider(AppComponentImpl component, AppComponentImpl.AppComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    this.systemComponent = builder.systemComponent;
  }
  
  @Override
  public com.privetix.framework.beans.net.KeyValueStore get() {
    return provide();
  }
  
  public com.privetix.framework.beans.net.KeyValueStore provide() {
    // Each call asks the component again, so whether callers share one store depends on the
    // component; a null result throws a NullPointerException.
    return Preconditions.checkNotNull(this.systemComponent.getCache(), "Cannot return null from a non-@Nullable component method");
  }
}
