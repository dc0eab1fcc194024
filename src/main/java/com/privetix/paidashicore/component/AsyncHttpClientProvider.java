package com.privetix.paidashicore.component;

import com.privetix.system.component.SystemComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class AsyncHttpClientProvider  implements Factory<com.privetix.framework.beans.net.SimpleHttpClient> {
  final AppComponentImpl module;
  
  final AppComponentImpl.AppComponentBuilder provider;
  
  private final SystemComponent systemComponent;
  
  AsyncHttpClientProvider(AppComponentImpl module, AppComponentImpl.AppComponentBuilder provider) {
    this.module = module;
    this.provider = provider;
    this.systemComponent = provider.systemModule;
  }
  
  @Override
  public com.privetix.framework.beans.net.SimpleHttpClient get() {
    return provide();
  }
  
  public com.privetix.framework.beans.net.SimpleHttpClient provide() {
    // A null client is rejected with NullPointerException rather than injected.
    return Preconditions.checkNotNull(this.systemComponent.getAsyncHttpRequestClient(), "Cannot return null from a non-@Nullable component method");
  }
}
