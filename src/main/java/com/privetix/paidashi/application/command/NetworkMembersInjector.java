/*
 * Dagger-style members injector for AlbumCreateHandler that sets three fields, the HTTP client,
 * the request-params factory and the application context, each from its own Provider.
 * injectMembers fills all three at once after rejecting a null target. The static helpers each set
 * one field and skip the null check, so callers can inject fields separately.
 */
package com.privetix.paidashi.application.command;

import android.content.Context;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkMembersInjector implements MembersInjector<AlbumCreateHandler> {
  private final Provider<SimpleHttpClient> netClientProvider;
  private final Provider<HttpParamsFactory> netImplProvider;
  private final Provider<Context> contextProvider;
  
  /**
   * These asserts check only when assertions are enabled; otherwise a null provider fails later,
   * inside injectMembers.
   */
  public NetworkMembersInjector(Provider<SimpleHttpClient> netClientProvider, Provider<HttpParamsFactory> netImplProvider, Provider<Context> contextProvider) {  
    assert netClientProvider != null;
    this.netClientProvider = netClientProvider;
    assert netImplProvider != null;
    this.netImplProvider = netImplProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AlbumCreateHandler> create(Provider<SimpleHttpClient> netClientProvider, Provider<HttpParamsFactory> netImplProvider, Provider<Context> contextProvider) {  
      return new NetworkMembersInjector(netClientProvider, netImplProvider, contextProvider);
  }

  @Override
  public void injectMembers(AlbumCreateHandler instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() is called once per injection, so the provider's scope decides whether handlers
    // share one client, factory and context.
    instance.httpClient = netClientProvider.get();
    instance.paramsFactory = netImplProvider.get();
    instance.appContext = contextProvider.get();
  }

  /**
   * Sets only httpClient; the other two fields are left as they are.
   */
  public static void injectNetClient(AlbumCreateHandler instance, Provider<SimpleHttpClient> netClientProvider) {
    instance.httpClient = netClientProvider.get();
  }

  public static void injectNetImpl(AlbumCreateHandler instance, Provider<HttpParamsFactory> netImplProvider) {
    instance.paramsFactory = netImplProvider.get();
  }

  public static void injectContext(AlbumCreateHandler instance, Provider<Context> contextProvider) {
	instance.appContext = contextProvider.get();
  }

}
