/*
 * Dagger members injector that fills five fields of DashboardActivity from five providers. create
 * only wraps the constructor. injectMembers rejects a null activity, then calls get once on each
 * provider and assigns beanFactory, userBean, appContext, statisticsAgent and httpClient in that
 * order. The static inject methods each set one field from a given provider, for callers that
 * inject fields one at a time.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.paidashicore.bean.UserInfo;
import com.privetix.system.beans.statistics.StatisticsAgent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills DashboardActivity's injected fields; provider names do not follow the fields: userProvider
 * fills dialogBuilder, accountProvider userBean, settingsProvider statisticsAgent, netProvider
 * httpClient.
 */
public final class DashboardActivityMembersInjector implements MembersInjector<DashboardActivity> {
  /**
   * Supplies the beanFactory field, a DialogBuilder.
   */
  private final Provider<DialogBuilder> userProvider;

  /**
   * Supplies the userBean field.
   */
  private final Provider<UserInfo> accountProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the statisticsAgent field.
   */
  private final Provider<StatisticsAgent> settingsProvider;

  /**
   * Supplies the httpClient field.
   */
  private final Provider<SimpleHttpClient> netProvider;

  public DashboardActivityMembersInjector(
      Provider<DialogBuilder> userProvider,
      Provider<UserInfo> accountProvider,
      Provider<Context> contextProvider,
      Provider<StatisticsAgent> settingsProvider,
      Provider<SimpleHttpClient> netProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later, at injection time.
    assert userProvider != null;
    this.userProvider = userProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert netProvider != null;
    this.netProvider = netProvider;
  }

  public static MembersInjector<DashboardActivity> create(
      Provider<DialogBuilder> userProvider,
      Provider<UserInfo> accountProvider,
      Provider<Context> contextProvider,
      Provider<StatisticsAgent> settingsProvider,
      Provider<SimpleHttpClient> netProvider) {  
      return new DashboardActivityMembersInjector(userProvider, accountProvider, contextProvider, settingsProvider, netProvider);
  }

  @Override
  public void injectMembers(DashboardActivity instance) {  
    // The explicit check gives a clear message instead of a failure on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() may return a new or shared object, depending on the scope bound to that provider.
    instance.beanFactory = userProvider.get();
    instance.userBean = accountProvider.get();
    instance.appContext = contextProvider.get();
    instance.statisticsAgent = settingsProvider.get();
    instance.httpClient = netProvider.get();
  }

  /**
   * Each static helper calls get() on every use and does not check the instance for null.
   */
  public static void injectAccount(DashboardActivity instance, Provider<UserInfo> accountProvider) {  
    instance.userBean = accountProvider.get();
  }

  public static void injectContext(DashboardActivity instance, Provider<Context> contextProvider) {  
    instance.appContext = contextProvider.get();
  }

  public static void injectSettings(DashboardActivity instance, Provider<StatisticsAgent> settingsProvider) {  
    instance.statisticsAgent = settingsProvider.get();
  }

  public static void injectNet(DashboardActivity instance, Provider<SimpleHttpClient> netProvider) {  
    instance.httpClient = netProvider.get();
  }
}
