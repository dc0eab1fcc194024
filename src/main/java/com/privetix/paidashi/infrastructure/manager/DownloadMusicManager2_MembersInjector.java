/*
 * Dagger members injector that copies three provider results into a DownloadMusicManager2:
 * packageContext, client and mRequestParamsFactory. create and the constructor keep the providers.
 * injectMembers calls each provider's get() at injection time, so whether instances are shared
 * depends on the provider. The static injectClient and injectMRequestParamsFactory each set a
 * single field from a provider.
 */
package com.privetix.paidashi.infrastructure.manager;

import android.content.Context;

import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.impl.RequestParamsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadMusicManager2_MembersInjector
  implements MembersInjector<DownloadMusicManager2> {
  private final Provider<Context> packageContextProvider;

  private final Provider<IHttpRequestClient> clientProvider;

  private final Provider<RequestParamsFactory> mRequestParamsFactoryProvider;

  public DownloadMusicManager2_MembersInjector(Provider<Context> packageContextProvider,
    Provider<IHttpRequestClient> clientProvider,
    Provider<RequestParamsFactory> mRequestParamsFactoryProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider fails
    // later, at get().
    assert packageContextProvider != null;
    this.packageContextProvider = packageContextProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert mRequestParamsFactoryProvider != null;
    this.mRequestParamsFactoryProvider = mRequestParamsFactoryProvider;
  }

  public static MembersInjector<DownloadMusicManager2> create(
    Provider<Context> packageContextProvider,
    Provider<IHttpRequestClient> clientProvider,
    Provider<RequestParamsFactory> mRequestParamsFactoryProvider) {
    return new DownloadMusicManager2_MembersInjector(packageContextProvider, clientProvider,
      mRequestParamsFactoryProvider);
  }

  @Override
  public void injectMembers(DownloadMusicManager2 instance) {
    // Rejects null with an explicit message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.packageContext = packageContextProvider.get();
    instance.client = clientProvider.get();
    instance.mRequestParamsFactory = mRequestParamsFactoryProvider.get();
  }

  /**
   * Sets only client and leaves the other fields as they are.
   */
  public static void injectClient(DownloadMusicManager2 instance,
    Provider<IHttpRequestClient> clientProvider) {
    instance.client = clientProvider.get();
  }

  public static void injectMRequestParamsFactory(DownloadMusicManager2 instance,
    Provider<RequestParamsFactory> mRequestParamsFactoryProvider) {
    instance.mRequestParamsFactory = mRequestParamsFactoryProvider.get();
  }
}
