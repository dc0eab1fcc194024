package com.privetix.system.module;

import com.privetix.framework.beans.net.impl.RequestParamsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrivetixNetModule_ProvideRequestParamsFactoryFactory implements Factory<RequestParamsFactory> {

  @Override
  public RequestParamsFactory get() {
    return Preconditions.checkNotNull(
        PrivetixNetModule.provideRequestParamsFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestParamsFactory> create() {
    return new PrivetixNetModule_ProvideRequestParamsFactoryFactory();
  }
}
