/*
 * Produces the UserInfo object for Dagger by handing the SharedPreferences from its provider to
 * the module's provideAccountBean. Those preferences come from SharedPreferencesFactory, and the
 * UserInfo in turn feeds SystemBeanFactory.
 */
package com.privetix.paidashicore.dao.provider;

import android.content.SharedPreferences;

import com.privetix.paidashicore.bean.UserInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsBeanFactory implements Factory<UserInfo> {
  private final AppModule module;
  private final Provider<SharedPreferences> provider;

  public PrefsBeanFactory(AppModule module, Provider<SharedPreferences> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public UserInfo get() {  
    // Goes through the module again on every call, so this class holds no UserInfo of its own.
    return Preconditions.checkNotNull(module.provideAccountBean(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfo> create(AppModule module, Provider<SharedPreferences> provider) {    return new PrefsBeanFactory(module, provider);  }
}
