/*
 * Factory with no dependencies: get() calls the module's provideRequestParamsFactory, which builds
 * a new RequestParamsFactory on each call.
 */
package com.privetix.framework.beans.net.module;

import com.privetix.framework.beans.net.impl.RequestParamsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpRequestClientModule_ProvideRequestParamsFactoryFactory implements Factory<RequestParamsFactory> {
  private final HttpRequestClientModule module;

  /**
   * The assert runs only when assertions are enabled.
   */
  public HttpRequestClientModule_ProvideRequestParamsFactoryFactory(HttpRequestClientModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public RequestParamsFactory get() {  
    // If the module returns null, this throws NullPointerException instead of returning the null.
    return Preconditions.checkNotNull(
        module.provideRequestParamsFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestParamsFactory> create(HttpRequestClientModule module) {  
    return new HttpRequestClientModule_ProvideRequestParamsFactoryFactory(module);
  }
}
