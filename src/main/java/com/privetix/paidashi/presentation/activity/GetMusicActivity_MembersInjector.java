/*
 * Copies six dependencies into a GetMusicActivity. The constructor or create keeps one Dagger
 * provider per field. injectMembers, called with an existing activity, asks each provider once and
 * writes each result into the activity's matching field. The static inject methods let a caller
 * set a single field from its own provider.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;

import com.privetix.framework.beans.msgAlert.IViewAlertBuilder;
import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.impl.RequestParamsFactory;
import com.privetix.paidashi.domain.AppData;
import com.privetix.paidashi.infrastructure.manager.DownloadMusicManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetMusicActivity_MembersInjector implements MembersInjector<GetMusicActivity> {
  private final Provider<IViewAlertBuilder> alertBuilderProvider;
  private final Provider<IHttpRequestClient> mClientProvider;
  private final Provider<RequestParamsFactory> mFactoryProvider;
  private final Provider<DownloadMusicManager> mMusicManagerProvider;
  private final Provider<Context> packageContextProvider;
  private final Provider<AppData> mAppDataProvider;

  /**
   * Only stores providers; nothing is fetched until injectMembers runs. The asserts catch null
   * providers only when assertions are enabled.
   */
  public GetMusicActivity_MembersInjector(Provider<IViewAlertBuilder> alertBuilderProvider, Provider<IHttpRequestClient> mClientProvider, Provider<RequestParamsFactory> mFactoryProvider, Provider<DownloadMusicManager> mMusicManagerProvider, Provider<Context> packageContextProvider, Provider<AppData> mAppDataProvider) {  
    assert alertBuilderProvider != null;
    this.alertBuilderProvider = alertBuilderProvider;
    assert mClientProvider != null;
    this.mClientProvider = mClientProvider;
    assert mFactoryProvider != null;
    this.mFactoryProvider = mFactoryProvider;
    assert mMusicManagerProvider != null;
    this.mMusicManagerProvider = mMusicManagerProvider;
    assert packageContextProvider != null;
    this.packageContextProvider = packageContextProvider;
    assert mAppDataProvider != null;
    this.mAppDataProvider = mAppDataProvider;
  }

  public static MembersInjector<GetMusicActivity> create(Provider<IViewAlertBuilder> alertBuilderProvider, Provider<IHttpRequestClient> mClientProvider, Provider<RequestParamsFactory> mFactoryProvider, Provider<DownloadMusicManager> mMusicManagerProvider, Provider<Context> packageContextProvider, Provider<AppData> mAppDataProvider) {  
      return new GetMusicActivity_MembersInjector(alertBuilderProvider, mClientProvider, mFactoryProvider, mMusicManagerProvider, packageContextProvider, mAppDataProvider);
  }

  /**
   * A null instance is rejected before any provider is asked. If a provider throws part way
   * through, the earlier fields are already set and the later ones are left as they were.
   */
  @Override
  public void injectMembers(GetMusicActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.alertBuilder = alertBuilderProvider.get();  
    instance.mClient = mClientProvider.get();  
    instance.mFactory = mFactoryProvider.get();  
    instance.mMusicManager = mMusicManagerProvider.get();  
    instance.packageContext = packageContextProvider.get();  
    instance.mAppData = mAppDataProvider.get();  
  }

  /**
   * Each static injector writes one field and does not check instance for null, so one dependency
   * can be replaced without fetching the other five again.
   */
  public static void injectMClient(GetMusicActivity instance, Provider<IHttpRequestClient> mClientProvider) {
    instance.mClient = mClientProvider.get();
  }

  public static void injectMFactory(GetMusicActivity instance, Provider<RequestParamsFactory> mFactoryProvider) {
    instance.mFactory = mFactoryProvider.get();
  }

  public static void injectMMusicManager(GetMusicActivity instance, Provider<DownloadMusicManager> mMusicManagerProvider) {
    instance.mMusicManager = mMusicManagerProvider.get();
  }

  /**
   * Calling this again replaces packageContext with whatever the supplied provider returns on that
   * call.
   */
  public static void injectPackageContext(GetMusicActivity instance, Provider<Context> packageContextProvider) {
    instance.packageContext = packageContextProvider.get();
  }

  public static void injectMAppData(GetMusicActivity instance, Provider<AppData> mAppDataProvider) {
    instance.mAppData = mAppDataProvider.get();
  }
}
