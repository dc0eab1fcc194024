/*
 * Dagger members injector for the root activity. injectMembers reads one value from each of three
 * providers into beanFactory, appContext and storeManager. The two static helpers set only
 * appContext or only storeManager.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.paidashi.download.RootToolManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RootActivityMembersInjector implements MembersInjector<RootActivity> {
  private final Provider<DialogBuilder> userProvider;
  private final Provider<Context> contextProvider;
  private final Provider<RootToolManager> settingsProvider;

  /**
   * When assertions are disabled these checks are skipped and a null provider is stored. It fails
   * only later, when injectMembers calls get on it.
   */
  public RootActivityMembersInjector(Provider<DialogBuilder> userProvider, Provider<Context> contextProvider, Provider<RootToolManager> settingsProvider) {  
    assert userProvider != null;
    this.userProvider = userProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<RootActivity> create(Provider<DialogBuilder> userProvider, Provider<Context> contextProvider, Provider<RootToolManager> settingsProvider) {  
      return new RootActivityMembersInjector(userProvider, contextProvider, settingsProvider);
  }

  @Override
  public void injectMembers(RootActivity instance) {  
    // The null check runs before any provider call, so a null target fails at once with a clear
    // message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.beanFactory = userProvider.get();
    instance.appContext = contextProvider.get();
    instance.storeManager = settingsProvider.get();

  }

  public static void injectContext(RootActivity instance, Provider<Context> contextProvider) {  
    instance.appContext = contextProvider.get();
  }

  public static void injectSettings(RootActivity instance, Provider<RootToolManager> settingsProvider) {  
    instance.storeManager = settingsProvider.get();
  }
}
