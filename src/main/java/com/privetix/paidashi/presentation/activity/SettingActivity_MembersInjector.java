/*
 * Dagger member injector that fills the settings activity's dialog builder, user info and settings
 * store fields from three providers. create builds an instance, and injectMembers sets all three
 * fields in one call. The static helpers set a single field from a provider passed in, for callers
 * that need only that field.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashicore.bean.UserInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<DialogBuilder> userProvider;
  private final Provider<UserInfo> paidashiCoreProvider;
  private final Provider<SettingsStore> domainProvider;

  public SettingActivity_MembersInjector(Provider<DialogBuilder> userProvider, Provider<UserInfo> paidashiCoreProvider, Provider<SettingsStore> domainProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, when get() is called on it.
    assert userProvider != null;
    this.userProvider = userProvider;  
    assert paidashiCoreProvider != null;
    this.paidashiCoreProvider = paidashiCoreProvider;  
    assert domainProvider != null;
    this.domainProvider = domainProvider;
  }

  public static MembersInjector<SettingActivity> create(Provider<DialogBuilder> userProvider, Provider<UserInfo> paidashiCoreProvider, Provider<SettingsStore> domainProvider) {  
    return new SettingActivity_MembersInjector(userProvider, paidashiCoreProvider, domainProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {  
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Each field is filled by calling get() at injection time. Whether that returns a shared or a
    // fresh object is up to the provider.
    instance.beanFactory = userProvider.get();  
    instance.user = paidashiCoreProvider.get();  
    instance.settings = domainProvider.get();
  }

  /**
   * Sets only the user field, using the provider given here rather than a stored one. The null
   * check of injectMembers is not repeated.
   */
  public static void injectCoreField(SettingActivity instance, Provider<UserInfo> paidashiCoreProvider) {  
    instance.user = paidashiCoreProvider.get();  
  }

  public static void injectDomainField(SettingActivity instance, Provider<SettingsStore> domainProvider) {  
    instance.settings = domainProvider.get();  
  }
}
