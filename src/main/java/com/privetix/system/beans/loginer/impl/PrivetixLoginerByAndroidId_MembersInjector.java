package com.privetix.system.beans.loginer.impl;

import android.content.Context;

import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.impl.RequestParamsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivetixLoginerByAndroidId_MembersInjector implements MembersInjector<PrivetixLoginerByAndroidId> {
  private final Provider<IHttpRequestClient> httpRequestClientProvider;

  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

  private final Provider<Context> applicatonContextProvider;

  public PrivetixLoginerByAndroidId_MembersInjector(
      Provider<IHttpRequestClient> httpRequestClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider,
      Provider<Context> applicatonContextProvider) {
    assert httpRequestClientProvider != null;
    this.httpRequestClientProvider = httpRequestClientProvider;
    assert requestParamsFactoryProvider != null;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
    assert applicatonContextProvider != null;
    this.applicatonContextProvider = applicatonContextProvider;
  }

  public static MembersInjector<PrivetixLoginerByAndroidId> create(
      Provider<IHttpRequestClient> httpRequestClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider,
      Provider<Context> applicatonContextProvider) {
    return new PrivetixLoginerByAndroidId_MembersInjector(
        httpRequestClientProvider, requestParamsFactoryProvider, applicatonContextProvider);
  }

  @Override
  public void injectMembers(PrivetixLoginerByAndroidId instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.httpRequestClient = httpRequestClientProvider.get();
    instance.requestParamsFactory = requestParamsFactoryProvider.get();
    instance.applicatonContext = applicatonContextProvider.get();
  }

  public static void injectHttpRequestClient(
      PrivetixLoginerByAndroidId instance, Provider<IHttpRequestClient> httpRequestClientProvider) 
      {
    instance.httpRequestClient = httpRequestClientProvider.get();
  }

  public static void injectRequestParamsFactory(
      PrivetixLoginerByAndroidId instance, Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    instance.requestParamsFactory = requestParamsFactoryProvider.get();
  }

  public static void injectApplicatonContext(
      PrivetixLoginerByAndroidId instance, Provider<Context> applicatonContextProvider) {
    instance.applicatonContext = applicatonContextProvider.get();
  }
}
