/*
 * Fills the injected fields of a UserSpaceFragment from five providers that the constructor
 * stores. injectMembers first runs the InjectingFragment injector for the alert builder. It then
 * reads each provider and assigns account, appData, alertBuilder, mClient and packageContext. The
 * alert builder provider is therefore queried twice, once by the parent injector and once for this
 * class's own field. Each static inject method sets one field the same way, so callers can fill
 * fields one at a time.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.content.Context;

import com.privetix.framework.beans.msgAlert.IViewAlertBuilder;
import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.paidashi.domain.AppData;
import com.privetix.paidashi.presentation.fragment.InjectingFragment_MembersInjector;
import com.privetix.paidashicore.bean.Account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSpaceFragment_MembersInjector
    implements MembersInjector<UserSpaceFragment> {
  private final Provider<IViewAlertBuilder> alertBuilderProvider;

  private final Provider<Account> accountProvider;

  private final Provider<AppData> appDataProvider;

  private final Provider<IHttpRequestClient> mClientProvider;

  private final Provider<Context> packageContextProvider;

  public UserSpaceFragment_MembersInjector(
      Provider<IViewAlertBuilder> alertBuilderProvider,
      Provider<Account> accountProvider,
      Provider<AppData> appDataProvider,
      Provider<IHttpRequestClient> mClientProvider,
      Provider<Context> packageContextProvider) {  
    // These checks run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later, at the get() call in injectMembers.
    assert alertBuilderProvider != null;
    this.alertBuilderProvider = alertBuilderProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert appDataProvider != null;
    this.appDataProvider = appDataProvider;
    assert mClientProvider != null;
    this.mClientProvider = mClientProvider;
    assert packageContextProvider != null;
    this.packageContextProvider = packageContextProvider;
  }

  /**
   * Static factory that builds the injector from the same five providers the constructor takes, in
   * the same order.
   */
  public static MembersInjector<UserSpaceFragment> create(
      Provider<IViewAlertBuilder> alertBuilderProvider,
      Provider<Account> accountProvider,
      Provider<AppData> appDataProvider,
      Provider<IHttpRequestClient> mClientProvider,
      Provider<Context> packageContextProvider) {  
      return new UserSpaceFragment_MembersInjector(alertBuilderProvider, accountProvider, appDataProvider, mClientProvider, packageContextProvider);
  }

  @Override
  public void injectMembers(UserSpaceFragment instance) {  
    // A null target is rejected before any provider is read, so no dependency gets created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before this class's own fields, so both levels are populated
    // when injectMembers returns.
    InjectingFragment_MembersInjector.injectAlertBuilder(instance, alertBuilderProvider);
    instance.account = accountProvider.get();
    instance.appData = appDataProvider.get();
    instance.alertBuilder = alertBuilderProvider.get();
    instance.mClient = mClientProvider.get();
    instance.packageContext = packageContextProvider.get();
  }

  public static void injectAccount(UserSpaceFragment instance, Provider<Account> accountProvider) {
    instance.account = accountProvider.get();
  }

  public static void injectAppData(UserSpaceFragment instance, Provider<AppData> appDataProvider) {
    instance.appData = appDataProvider.get();
  }

  public static void injectAlertBuilder(UserSpaceFragment instance, Provider<IViewAlertBuilder> alertBuilderProvider) {
    instance.alertBuilder = alertBuilderProvider.get();
  }

  public static void injectMClient(UserSpaceFragment instance, Provider<IHttpRequestClient> mClientProvider) {
    instance.mClient = mClientProvider.get();
  }

  public static void injectPackageContext(UserSpaceFragment instance, Provider<Context> packageContextProvider) {
    instance.packageContext = packageContextProvider.get();
  }
}
