/*
 * Dagger members injector that fills ShareView's share service, two contexts and settings store
 * from four providers, each read with get at injection time. The constructor and create only store
 * the providers. injectMembers sets all four fields, while the static inject methods each set one
 * field from a given provider.
 */
package com.privetix.paidashi.presentation.component;

import android.content.Context;

import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.system.beans.shareManager.ShareService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareViewMembersInjector implements MembersInjector<ShareView> {
  private final Provider<ShareService> shareManagerProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Context> appContextProvider;
  private final Provider<SettingsStore> domainProvider;

  /**
   * The asserts catch null providers only when assertions are enabled; otherwise a null provider
   * fails later, when injectMembers calls get on it.
   */
  public ShareViewMembersInjector(Provider<ShareService> shareManagerProvider, Provider<Context> contextProvider, Provider<Context> appContextProvider, Provider<SettingsStore> domainProvider) {  
    assert shareManagerProvider != null;
    this.shareManagerProvider = shareManagerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
    assert domainProvider != null;
    this.domainProvider = domainProvider;
  }

  public static MembersInjector<ShareView> create(Provider<ShareService> shareManagerProvider, Provider<Context> contextProvider, Provider<Context> appContextProvider, Provider<SettingsStore> domainProvider) {  
      return new ShareViewMembersInjector(shareManagerProvider, contextProvider, appContextProvider, domainProvider);
  }

  @Override
  public void injectMembers(ShareView instance) {
    // A null instance is rejected with an explicit message before any provider is called.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.shareManager = shareManagerProvider.get();
    // contextProvider feeds applicationContext and appContextProvider feeds packageContext;
    // swapping the two would give these fields the wrong contexts.
    instance.applicationContext = contextProvider.get();
    instance.packageContext = appContextProvider.get();
    instance.domainShareService = domainProvider.get();
  }

  /**
   * These static methods do not check the instance for null.
   */
  public static void injectShareManager(ShareView instance, Provider<ShareService> shareManagerProvider) {
    instance.shareManager = shareManagerProvider.get();
  }

  public static void injectContext(ShareView instance, Provider<Context> contextProvider) {
    instance.applicationContext = contextProvider.get();
  }

  public static void injectAppContext(ShareView instance, Provider<Context> appContextProvider) {
    instance.packageContext = appContextProvider.get();
  }

  public static void injectDomain(ShareView instance, Provider<SettingsStore> domainProvider) {
    instance.domainShareService = domainProvider.get();
  }
}
