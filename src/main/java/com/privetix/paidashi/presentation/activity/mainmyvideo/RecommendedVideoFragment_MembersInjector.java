/*
 * Fills a RecommendedVideoFragment's dependency fields from five javax.inject providers that the
 * injector holds. The constructor or create stores the providers once. Each injectMembers call
 * then takes a value from every provider and writes it into the matching fragment field, after
 * first running InjectingFragment_MembersInjector's alert builder step. The static inject methods
 * each set one field from a provider passed in, so no injector instance is needed for them.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.content.Context;

import com.privetix.framework.beans.msgAlert.IViewAlertBuilder;
import com.privetix.framework.beans.net.ICache;
import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.impl.RequestParamsFactory;
import com.privetix.paidashi.presentation.fragment.InjectingFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendedVideoFragment_MembersInjector implements MembersInjector<RecommendedVideoFragment> {
  @Override
  public void injectMembers(RecommendedVideoFragment instance) {
    // Rejects a null fragment with NullPointerException before any provider is called, so no field
    // is left half-written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs InjectingFragment_MembersInjector's alert builder step with the same provider before
    // this fragment's own five fields are set in the order below.
    InjectingFragment_MembersInjector.injectAlertBuilder(instance, alertBuilderProvider);
    instance.packageContext = packageContextProvider.get();
    instance.httpClient = httpClientProvider.get();
    instance.alertBuilder = alertBuilderProvider.get();
    instance.requestParamsFactory = requestParamsFactoryProvider.get();
    instance.cache = cacheProvider.get();
  }

  /**
   * Static factory with the same effect as the constructor; it takes the providers in the same
   * order.
   */
  public static MembersInjector<RecommendedVideoFragment> create(
      Provider<IViewAlertBuilder> alertBuilderProvider,
      Provider<Context> packageContextProvider,
      Provider<IHttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider,
      Provider<ICache> cacheProvider) {
    return new RecommendedVideoFragment_MembersInjector(alertBuilderProvider, packageContextProvider, httpClientProvider, requestParamsFactoryProvider, cacheProvider);
  }

  /**
   * Sets packageContext alone; like the other static helpers, it does no null check on instance,
   * so a null fragment throws NullPointerException at the field write.
   */
  public static void injectPackageContext(RecommendedVideoFragment instance, Provider<Context> packageContextProvider) {
    instance.packageContext = packageContextProvider.get();
  }

  public static void injectHttpClient(RecommendedVideoFragment instance, Provider<IHttpRequestClient> httpClientProvider) {
    instance.httpClient = httpClientProvider.get();
  }

  public static void injectAlertBuilder(RecommendedVideoFragment instance, Provider<IViewAlertBuilder> alertBuilderProvider) {
    instance.alertBuilder = alertBuilderProvider.get();
  }

  public static void injectRequestParamsFactory(RecommendedVideoFragment instance, Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    instance.requestParamsFactory = requestParamsFactoryProvider.get();
  }

  public static void injectCache(RecommendedVideoFragment instance, Provider<ICache> cacheProvider) {
    instance.cache = cacheProvider.get();
  }

  /**
   * Held for the injector's lifetime; injectMembers calls get() on each of these on every call, so
   * any reuse of values is up to the provider.
   */
  private final Provider<IViewAlertBuilder> alertBuilderProvider;
  private final Provider<Context> packageContextProvider;
  private final Provider<IHttpRequestClient> httpClientProvider;
  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;
  private final Provider<ICache> cacheProvider;

  public RecommendedVideoFragment_MembersInjector(
      Provider<IViewAlertBuilder> alertBuilderProvider,
      Provider<Context> packageContextProvider,
      Provider<IHttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider,
      Provider<ICache> cacheProvider) {  
    // These assert checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails at its first get().
    assert alertBuilderProvider != null;
    this.alertBuilderProvider = alertBuilderProvider;
    assert packageContextProvider != null;
    this.packageContextProvider = packageContextProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert requestParamsFactoryProvider != null;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }
}
