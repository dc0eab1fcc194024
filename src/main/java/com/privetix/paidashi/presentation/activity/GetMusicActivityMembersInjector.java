/*
 * Injects six dependencies into a GetMusicActivity, each drawn from its own provider. The field
 * names differ from the provider names: the DialogBuilder lands in beanFactory, the
 * HttpParamsFactory in requestFactory and the SettingsStore in settingsStore. injectMembers sets
 * all six fields in one pass. The static inject methods each set a single field from a provider
 * the caller passes in, without needing an injector instance.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashi.download.MusicDownloadManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetMusicActivityMembersInjector implements MembersInjector<GetMusicActivity> {
  private final Provider<DialogBuilder> appBeanProvider;

  private final Provider<SimpleHttpClient> httpClientProvider;

  private final Provider<HttpParamsFactory> httpClientImplProvider;

  private final Provider<MusicDownloadManager> downloadManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsStore> userSettingsProvider;

  public GetMusicActivityMembersInjector(
      Provider<DialogBuilder> appBeanProvider, 
      Provider<SimpleHttpClient> httpClientProvider, 
      Provider<HttpParamsFactory> httpClientImplProvider, 
      Provider<MusicDownloadManager> downloadManagerProvider, 
      Provider<Context> contextProvider, 
      Provider<SettingsStore> userSettingsProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, when injectMembers calls get() on it.
    assert appBeanProvider != null;
    this.appBeanProvider = appBeanProvider;  
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;  
    assert httpClientImplProvider != null;
    this.httpClientImplProvider = httpClientImplProvider;  
    assert downloadManagerProvider != null;
    this.downloadManagerProvider = downloadManagerProvider;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
    assert userSettingsProvider != null;
    this.userSettingsProvider = userSettingsProvider;
  }

  /**
   * Static factory that just calls the constructor, so it applies the same null checks on the
   * providers.
   */
  public static MembersInjector<GetMusicActivity> create(
      Provider<DialogBuilder> appBeanProvider, 
      Provider<SimpleHttpClient> httpClientProvider, 
      Provider<HttpParamsFactory> httpClientImplProvider, 
      Provider<MusicDownloadManager> downloadManagerProvider, 
      Provider<Context> contextProvider, 
      Provider<SettingsStore> userSettingsProvider) {
    return new GetMusicActivityMembersInjector(appBeanProvider, httpClientProvider, httpClientImplProvider, downloadManagerProvider, contextProvider, userSettingsProvider);
  }

  @Override
  public void injectMembers(GetMusicActivity instance) {
    // A null activity is rejected before any provider is asked for a value, so no dependency is
    // created for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether two activities share one instance depends on
    // how each provider is bound, not on this class.
    instance.beanFactory = appBeanProvider.get();
    instance.httpClient = httpClientProvider.get();
    instance.requestFactory = httpClientImplProvider.get();
    instance.downloadManager = downloadManagerProvider.get();
    instance.appContext = contextProvider.get();
    instance.settingsStore = userSettingsProvider.get();
  }

  /**
   * Sets only httpClient and leaves every other field untouched, so it is safe to use on an
   * activity that injectMembers has already filled.
   */
  public static void injectHttpClient(GetMusicActivity instance, Provider<SimpleHttpClient> httpClientProvider) {
    instance.httpClient = httpClientProvider.get();
  }

  public static void injectHttpClientImpl(GetMusicActivity instance, Provider<HttpParamsFactory> httpClientImplProvider) {
    instance.requestFactory = httpClientImplProvider.get();
  }

  public static void injectDownloadManager(GetMusicActivity instance, Provider<MusicDownloadManager> downloadManagerProvider) {
    instance.downloadManager = downloadManagerProvider.get();
  }

  public static void injectContext(GetMusicActivity instance, Provider<Context> contextProvider) {
    instance.appContext = contextProvider.get();
  }

  public static void injectUserSettings(GetMusicActivity instance, Provider<SettingsStore> userSettingsProvider) {
    instance.settingsStore = userSettingsProvider.get();
  }
}
