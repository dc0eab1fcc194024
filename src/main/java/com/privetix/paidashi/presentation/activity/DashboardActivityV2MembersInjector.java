/*
 * Dagger members injector for DashboardActivityV2 that sets beanFactory, userInfo and netService
 * from three providers, with one get call each. create only wraps the constructor, injectMembers
 * refuses a null target, and the static injectSettings and injectNet set userInfo or netService
 * alone.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.paidashicore.bean.UserInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets three fields: userProvider fills dialogBuilder, settingsProvider fills userInfo (a
 * UserInfo), netProvider fills netService.
 */
public final class DashboardActivityV2MembersInjector implements MembersInjector<DashboardActivityV2> {
  /**
   * Supplies the beanFactory field.
   */
  private final Provider<DialogBuilder> userProvider;

  /**
   * Supplies the userInfo field.
   */
  private final Provider<UserInfo> settingsProvider;

  private final Provider<SimpleHttpClient> netProvider;

  public DashboardActivityV2MembersInjector(
      Provider<DialogBuilder> userProvider,
      Provider<UserInfo> settingsProvider,
      Provider<SimpleHttpClient> netProvider) {  
    // These asserts run only with assertions enabled; otherwise a null provider is stored
    // unchecked.
    assert userProvider != null;
    this.userProvider = userProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert netProvider != null;
    this.netProvider = netProvider;
  }

  public static MembersInjector<DashboardActivityV2> create(
      Provider<DialogBuilder> userProvider,
      Provider<UserInfo> settingsProvider,
      Provider<SimpleHttpClient> netProvider) {  
      return new DashboardActivityV2MembersInjector(userProvider, settingsProvider, netProvider);
  }

  @Override
  public void injectMembers(DashboardActivityV2 instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment follows the constructor's provider order.
    instance.beanFactory = userProvider.get();
    instance.userInfo = settingsProvider.get();
    instance.netService = netProvider.get();
  }

  public static void injectSettings(DashboardActivityV2 instance, Provider<UserInfo> settingsProvider) {  
    instance.userInfo = settingsProvider.get();
  }

  public static void injectNet(DashboardActivityV2 instance, Provider<SimpleHttpClient> netProvider) {  
    instance.netService = netProvider.get();
  }
}
