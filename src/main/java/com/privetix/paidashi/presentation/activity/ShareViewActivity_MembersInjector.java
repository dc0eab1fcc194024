/*
 * Dagger member injector for the share view activity. injectMembers fills its dialog builder and
 * settings store from two stored providers. injectDomainField sets only the settings store, from a
 * provider passed in.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.paidashi.domain.SettingsStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareViewActivity_MembersInjector implements MembersInjector<ShareViewActivity> {
  private final Provider<DialogBuilder> userProvider;
  private final Provider<SettingsStore> domainProvider;

  public ShareViewActivity_MembersInjector(Provider<DialogBuilder> userProvider, Provider<SettingsStore> domainProvider) {  
    // These null checks take effect only when assertions are enabled.
    assert userProvider != null;
    this.userProvider = userProvider;  
    assert domainProvider != null;
    this.domainProvider = domainProvider;
  }

  public static MembersInjector<ShareViewActivity> create(Provider<DialogBuilder> userProvider, Provider<SettingsStore> domainProvider) {  
    return new ShareViewActivity_MembersInjector(userProvider, domainProvider);
  }

  @Override
  public void injectMembers(ShareViewActivity instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Both get() calls happen at injection time, after the null target check.
    instance.beanFactory = userProvider.get();  
    instance.settings = domainProvider.get();
  }

  /**
   * No null check is made on instance here, so a null target fails with a NullPointerException on
   * assignment.
   */
  public static void injectDomainField(ShareViewActivity instance, Provider<SettingsStore> domainProvider) {  
    instance.settings = domainProvider.get();  
  }
}
