/*
 * Dagger Factory that supplies the CookieSession held by the parent SystemComponent, so objects
 * built by the graph can take a CookieSession without reaching the component themselves.
 */
package com.privetix.paidashicore.component;

import com.privetix.system.component.SystemComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class SystemBeanProvider  implements Factory<com.privetix.system.beans.cookie.CookieSession> {
  final AppComponentImpl component;
  
  final AppComponentImpl.AppComponentBuilder builder;
  
  private final SystemComponent systemComponent;
  
  SystemBeanProvider(AppComponentImpl component, AppComponentImpl.AppComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    // The builder's systemComponent must already be set; a null only shows up as a
    // NullPointerException on the first get().
    this.systemComponent = builder.systemComponent;
  }
  
  @Override
  public com.privetix.system.beans.cookie.CookieSession get() {
    return provide();
  }
  
  public com.privetix.system.beans.cookie.CookieSession provide() {
    // getCookieSession() is called on every get(), with no caching; a null result becomes a
    // NullPointerException carrying this message instead of a null injection.
    return Preconditions.checkNotNull(this.systemComponent.getCookieSession(), "Cannot return null from a non-@Nullable component method");
  }
}
