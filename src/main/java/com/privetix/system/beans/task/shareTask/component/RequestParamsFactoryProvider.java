/*
 * Supplies the share-task component's HttpParamsFactory: each get() delegates to provide(), which
 * asks the stored NetComponent for its request parameters factory and throws a
 * NullPointerException if that call returns null.
 */
package com.privetix.system.beans.task.shareTask.component;

import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.component.NetComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger generated factory of {@link HttpParamsFactory}.
 */
class RequestParamsFactoryProvider implements Factory {
  final DaggerShareTaskComponent component;
  final DaggerShareTaskComponent.Builder builder;
  private final NetComponent netComponent;
  

  RequestParamsFactoryProvider(DaggerShareTaskComponent component, DaggerShareTaskComponent.Builder builder) {    
    this.component = component;
    this.builder = builder;
    // Captured at construction from the builder, which initialize() passes in after build()
    // checked it is set; later builder changes are not seen.
    this.netComponent = builder.netComponent;
  }
  
  @Override
  public Object get() {
    return provide();
  }
  
  public HttpParamsFactory provide() {    
    return Preconditions.checkNotNull(
        netComponent.getRequestParamsFactory(), 
        "Cannot return null from a non-@Nullable component method");
  }
}
