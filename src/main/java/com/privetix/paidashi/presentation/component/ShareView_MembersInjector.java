/*
 * Fills the four injected fields of a ShareView from Dagger providers. The constructor or create
 * stores the providers. Each injectMembers call then asks every provider for a value, so provider
 * scoping decides whether ShareViews share instances. The static inject methods set one field
 * each.
 */
package com.privetix.paidashi.presentation.component;

import android.content.Context;

import com.privetix.paidashi.domain.AppData;
import com.privetix.system.beans.shareManager.IShareManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareView_MembersInjector implements MembersInjector<ShareView> {
  private final Provider<IShareManager> shareManagerProvider;

  /**
   * Two Context providers are kept as separate fields and matched by position, so swapping the
   * contextProvider and packagecontextProvider arguments would still compile but put each Context
   * in the wrong field.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Context> packagecontextProvider;

  private final Provider<AppData> appDataProvider;

  public ShareView_MembersInjector(
      Provider<IShareManager> shareManagerProvider,
      Provider<Context> contextProvider,
      Provider<Context> packagecontextProvider,
      Provider<AppData> appDataProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider is stored and
    // fails later inside injectMembers.
    assert shareManagerProvider != null;
    this.shareManagerProvider = shareManagerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert packagecontextProvider != null;
    this.packagecontextProvider = packagecontextProvider;
    assert appDataProvider != null;
    this.appDataProvider = appDataProvider;
  }

  public static MembersInjector<ShareView> create(
      Provider<IShareManager> shareManagerProvider,
      Provider<Context> contextProvider,
      Provider<Context> packagecontextProvider,
      Provider<AppData> appDataProvider) {
    return new ShareView_MembersInjector(
        shareManagerProvider, contextProvider, packagecontextProvider, appDataProvider);
  }

  @Override
  public void injectMembers(ShareView instance) {
    // Rejecting null here means no provider is called for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.shareManager = shareManagerProvider.get();
    instance.context = contextProvider.get();
    instance.packagecontext = packagecontextProvider.get();
    instance.appData = appDataProvider.get();
  }

  /**
   * There is no null check, so a null instance throws NullPointerException when the field is
   * assigned.
   */
  public static void injectAppData(ShareView instance, Provider<AppData> appDataProvider) {
    instance.appData = appDataProvider.get();
  }

  public static void injectContext(ShareView instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectPackagecontext(ShareView instance,
      Provider<Context> packagecontextProvider) {
    instance.packagecontext = packagecontextProvider.get();
  }

  public static void injectShareManager(ShareView instance,
      Provider<IShareManager> shareManagerProvider) {
    instance.shareManager = shareManagerProvider.get();
  }
}
