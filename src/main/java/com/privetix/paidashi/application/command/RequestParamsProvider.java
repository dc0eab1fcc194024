/*
 * Dagger factory that supplies the PaidashiComponent's HttpParamsFactory. The component is copied
 * from the holder once in the constructor, and if it returns null, checkNotNull throws
 * NullPointerException with the given message.
 */
package com.privetix.paidashi.application.command;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class RequestParamsProvider implements Factory {
  private final com.privetix.paidashi.injection.PaidashiComponent component;

  RequestParamsProvider(
      ComponentBuilder  module, ComponentBuilder.ComponentHolder componentHolder) {
    this.module = module;
    this.holder=componentHolder;
    this.component = componentHolder.component;
  }

  final ComponentBuilder module;
  final ComponentBuilder.ComponentHolder holder;
  
  @Override
  public Object get() {
    // Returns the same factory as a plain Object, which is what the raw Factory interface needs.
    return provideRequestParamsFactory();
  }

  public com.privetix.framework.beans.net.impl.HttpParamsFactory provideRequestParamsFactory() {
    return Preconditions.checkNotNull(
    		component.getRequestParamsFactory(), 
        "Cannot return null from a non-@Nullable component method");
  }
}
