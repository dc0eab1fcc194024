/*
 * Dagger members injector for ModelLocator that holds one Provider per injected field.
 * injectMembers calls get on each provider in turn and assigns the result straight into the
 * package-private fields. create is a static factory equivalent to the constructor, and each
 * static injectX method sets a single field from the provider it is given. Null providers are
 * rejected only by assert statements, so with assertions disabled a null provider fails later when
 * get is called.
 */
package com.privetix.paidashi.domain;

import android.content.Context;

import com.privetix.framework.beans.download.IDownload;
import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.impl.RequestParamsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModelLocator_MembersInjector implements MembersInjector<ModelLocator> {
  private final Provider<Context> packagecontextProvider;
  private final Provider<IHttpRequestClient> httpClientProvider;
  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;
  private final Provider<IDownload> downloadProvider;

  /**
   * These asserts run only when JVM assertions are enabled.
   */
  public ModelLocator_MembersInjector(Provider<Context> packagecontextProvider, Provider<IHttpRequestClient> httpClientProvider, Provider<RequestParamsFactory> requestParamsFactoryProvider, Provider<IDownload> downloadProvider) {  
    assert packagecontextProvider != null;
    this.packagecontextProvider = packagecontextProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert requestParamsFactoryProvider != null;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
    assert downloadProvider != null;
    this.downloadProvider = downloadProvider;
  }

  public static MembersInjector<ModelLocator> create(Provider<Context> packagecontextProvider, Provider<IHttpRequestClient> httpClientProvider, Provider<RequestParamsFactory> requestParamsFactoryProvider, Provider<IDownload> downloadProvider) {  
    return new ModelLocator_MembersInjector(packagecontextProvider, httpClientProvider, requestParamsFactoryProvider, downloadProvider);
  }

  @Override
  public void injectMembers(ModelLocator instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.packagecontext = packagecontextProvider.get();
    instance.httpClient = httpClientProvider.get();
    instance.requestParamsFactory = requestParamsFactoryProvider.get();
    instance.download = downloadProvider.get();
  }

  /**
   * Has no null check, so a null instance throws NullPointerException at the assignment.
   */
  public static void injectPackagecontext(ModelLocator instance, Provider<Context> packagecontextProvider) {
    instance.packagecontext = packagecontextProvider.get();
  }

  public static void injectHttpClient(ModelLocator instance, Provider<IHttpRequestClient> httpClientProvider) {
    instance.httpClient = httpClientProvider.get();
  }

  public static void injectRequestParamsFactory(ModelLocator instance, Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    instance.requestParamsFactory = requestParamsFactoryProvider.get();
  }

  public static void injectDownload(ModelLocator instance, Provider<IDownload> downloadProvider) {
    instance.download = downloadProvider.get();
  }
}
