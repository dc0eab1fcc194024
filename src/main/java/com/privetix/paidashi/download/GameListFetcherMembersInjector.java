/*
 * Fills the four injected fields of a GameListFetcher from providers. The constructor and create
 * take one provider per field. injectMembers calls get on each provider every time it runs and
 * assigns the result, and each static inject method does the same for a single field.
 */
package com.privetix.paidashi.download;

import android.content.Context;

import com.privetix.framework.beans.net.KeyValueStore;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameListFetcherMembersInjector implements MembersInjector<GameListFetcher> {
  /**
   * Supplies netService; the other three providers go to netImpl, cacheStore and context, in that
   * order.
   */
  private final Provider<SimpleHttpClient> netProvider;

  private final Provider<HttpParamsFactory> implServiceProvider;

  private final Provider<KeyValueStore> serviceProvider;

  private final Provider<Context> contextProvider;

  public GameListFetcherMembersInjector(
      Provider<SimpleHttpClient> netProvider,
      Provider<HttpParamsFactory> implServiceProvider,
      Provider<KeyValueStore> serviceProvider,
      Provider<Context> contextProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, when get is called on it.
    assert netProvider != null;
    this.netProvider = netProvider;
    assert implServiceProvider != null;
    this.implServiceProvider = implServiceProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<GameListFetcher> create(
      Provider<SimpleHttpClient> netProvider,
      Provider<HttpParamsFactory> implServiceProvider,
      Provider<KeyValueStore> serviceProvider,
      Provider<Context> contextProvider) {
    return new GameListFetcherMembersInjector(
        netProvider, implServiceProvider, serviceProvider, contextProvider);
  }

  @Override
  public void injectMembers(GameListFetcher instance) {
    // Rejects a null target before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.netService = netProvider.get();
    instance.netImpl = implServiceProvider.get();
    instance.cacheStore = serviceProvider.get();
    instance.context = contextProvider.get();
  }

  public static void injectNetService(
      GameListFetcher instance, Provider<SimpleHttpClient> netProvider) {
    instance.netService = netProvider.get();
  }

  public static void injectNetImpl(
      GameListFetcher instance, Provider<HttpParamsFactory> implServiceProvider) {
    instance.netImpl = implServiceProvider.get();
  }

  /**
   * Despite its name, this sets the cacheStore field from the KeyValueStore provider.
   */
  public static void injectHttpService(
      GameListFetcher instance, Provider<KeyValueStore> serviceProvider) {
    instance.cacheStore = serviceProvider.get();
  }

  public static void injectContext(GameListFetcher instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
