/*
 * Dagger members injector for DownloadMusicManager that assigns client, mRequestParamsFactory and
 * packageContext from their providers. injectMembers fills all three in one call, fetching each
 * value with get() at that moment. The three static inject methods each set one field from a
 * provider, for callers that inject fields separately. The constructor and create take the
 * providers in the same order as the fields.
 */
package com.privetix.paidashi.infrastructure.manager;

import android.content.Context;

import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.impl.RequestParamsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadMusicManager_MembersInjector
  implements MembersInjector<DownloadMusicManager> {
  private final Provider<IHttpRequestClient> clientProvider;

  private final Provider<RequestParamsFactory> mRequestParamsFactoryProvider;

  private final Provider<Context> packageContextProvider;

  public DownloadMusicManager_MembersInjector(Provider<IHttpRequestClient> clientProvider,
    Provider<RequestParamsFactory> mRequestParamsFactoryProvider,
    Provider<Context> packageContextProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider fails
    // later, at get().
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert mRequestParamsFactoryProvider != null;
    this.mRequestParamsFactoryProvider = mRequestParamsFactoryProvider;
    assert packageContextProvider != null;
    this.packageContextProvider = packageContextProvider;
  }

  public static MembersInjector<DownloadMusicManager> create(
    Provider<IHttpRequestClient> clientProvider,
    Provider<RequestParamsFactory> mRequestParamsFactoryProvider,
    Provider<Context> packageContextProvider) {
    return new DownloadMusicManager_MembersInjector(clientProvider, mRequestParamsFactoryProvider,
      packageContextProvider);
  }

  @Override
  public void injectMembers(DownloadMusicManager instance) {
    // Rejects null with an explicit message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.client = clientProvider.get();
    instance.mRequestParamsFactory = mRequestParamsFactoryProvider.get();
    instance.packageContext = packageContextProvider.get();
  }

  public static void injectClient(DownloadMusicManager instance,
    Provider<IHttpRequestClient> clientProvider) {
    instance.client = clientProvider.get();
  }

  public static void injectMRequestParamsFactory(DownloadMusicManager instance,
    Provider<RequestParamsFactory> mRequestParamsFactoryProvider) {
    instance.mRequestParamsFactory = mRequestParamsFactoryProvider.get();
  }

  /**
   * Sets only packageContext, which the error toasts in the hash request callbacks read.
   */
  public static void injectPackageContext(DownloadMusicManager instance,
    Provider<Context> packageContextProvider) {
    instance.packageContext = packageContextProvider.get();
  }
}
