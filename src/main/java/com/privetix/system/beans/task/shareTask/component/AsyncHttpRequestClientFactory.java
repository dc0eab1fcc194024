/*
 * Supplies the share-task component's SimpleHttpClient by asking the NetComponent taken from the
 * component's builder on each get() or provide(), and turns a null answer into a
 * NullPointerException carrying the given message.
 */
package com.privetix.system.beans.task.shareTask.component;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.component.NetComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger generated factory of {@link SimpleHttpClient}.
 */
class AsyncHttpRequestClientFactory implements Factory {
  final DaggerShareTaskComponent component;
  final DaggerShareTaskComponent.Builder builder;
  private final NetComponent netComponent;
  

  AsyncHttpRequestClientFactory(DaggerShareTaskComponent component, DaggerShareTaskComponent.Builder builder) {    
    this.component = component;
    this.builder = builder;
    // Read once here; build() has already rejected a missing NetComponent before this constructor
    // runs, so this field is non-null.
    this.netComponent = builder.netComponent;
  }
  
  @Override
  public Object get() {
    return provide();
  }
  
  public SimpleHttpClient provide() {    
    return Preconditions.checkNotNull(
        netComponent.getAsyncHttpRequestClient(), 
        "Cannot return null from a non-@Nullable component method");
  }
}
