/*
 * Supplies ShareConfig by passing the UserInfo from its provider to the module's provideSystemBean
 * on each get(). That UserInfo is itself built by PrefsBeanFactory from SharedPreferences.
 */
package com.privetix.paidashicore.dao.provider;

import com.privetix.paidashicore.bean.UserInfo;
import com.privetix.system.beans.sharing.ShareConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemBeanFactory implements Factory<ShareConfig> {
  private final AppModule module;
  private final Provider<UserInfo> provider;

  public SystemBeanFactory(AppModule module, Provider<UserInfo> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public ShareConfig get() {  
    // UserInfo is requested anew on each call, and a null ShareConfig raises a
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideSystemBean(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareConfig> create(AppModule module, Provider<UserInfo> provider) {    return new SystemBeanFactory(module, provider);  }
}
