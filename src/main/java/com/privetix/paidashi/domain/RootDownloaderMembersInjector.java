/*
 * Dagger members injector that copies one value from each of four providers into the matching
 * package-visible fields of a RootDownloader. The providers are fixed at construction;
 * injectMembers delegates to injectFields, which rejects a null target. The static inject methods
 * each set a single field from a provider passed in per call.
 */
package com.privetix.paidashi.domain;

import android.content.Context;

import com.privetix.framework.beans.download.DownloadManager;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RootDownloaderMembersInjector implements MembersInjector<RootDownloader> {
  @Override
  public void injectMembers(RootDownloader instance) {
    injectFields(instance);
  }
  
  private final Provider<Context> contextProvider;
  private final Provider<SimpleHttpClient> httpClientProvider;
  private final Provider<HttpParamsFactory> fileServiceProvider;
  private final Provider<DownloadManager> dataServiceProvider;

  public RootDownloaderMembersInjector(
      Provider<Context> contextProvider, 
      Provider<SimpleHttpClient> httpClientProvider, 
      Provider<HttpParamsFactory> fileServiceProvider, 
      Provider<DownloadManager> dataServiceProvider) {  
    // Asserts run only when assertions are enabled; otherwise a null provider is stored and only
    // fails when get is called on it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert fileServiceProvider != null;
    this.fileServiceProvider = fileServiceProvider;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }

  public static MembersInjector<RootDownloader> create(
      Provider<Context> contextProvider, 
      Provider<SimpleHttpClient> httpClientProvider, 
      Provider<HttpParamsFactory> fileServiceProvider, 
      Provider<DownloadManager> dataServiceProvider) {    return new RootDownloaderMembersInjector(contextProvider, httpClientProvider, fileServiceProvider, dataServiceProvider);
  }

  /**
   * Each provider's get is called on every injection, so whether instances are shared between
   * downloaders depends on the providers' scopes.
   */
  public void injectFields(RootDownloader instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.httpClient = httpClientProvider.get();
    instance.fileService = fileServiceProvider.get();
    instance.dataService = dataServiceProvider.get();
  }

  /**
   * The static helpers need no injector instance; like injectFields they call get each time, but
   * they do not check the target for null.
   */
  public static void injectContext(RootDownloader instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
  
  public static void injectHttpClient(RootDownloader instance, Provider<SimpleHttpClient> httpClientProvider) {
    instance.httpClient = httpClientProvider.get();
  }
  
  public static void injectFileService(RootDownloader instance, Provider<HttpParamsFactory> fileServiceProvider) {
    instance.fileService = fileServiceProvider.get();
  }
  
  public static void injectDataService(RootDownloader instance, Provider<DownloadManager> dataServiceProvider) {
    instance.dataService = dataServiceProvider.get();
  }

}
