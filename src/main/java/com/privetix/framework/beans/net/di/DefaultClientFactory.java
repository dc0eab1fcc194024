package com.privetix.framework.beans.net.di;

import com.privetix.framework.beans.net.impl.HttpParamsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory with no inputs beyond the module. Each get() asks NetModule for a new
 * HttpParamsFactory.
 */
public final class DefaultClientFactory implements Factory<HttpParamsFactory> {
  private final NetModule module;

  public DefaultClientFactory(NetModule module) {
    assert module != null;
    this.module = module;
  }

  @Override 
  public HttpParamsFactory get() {
    // provideHttpParamsFactory is unscoped and constructs with new, so every call yields a
    // separate instance.
    return Preconditions.checkNotNull(
        module.provideHttpParamsFactory(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpParamsFactory> create(NetModule module) {
    return new DefaultClientFactory(module);
  }
}
