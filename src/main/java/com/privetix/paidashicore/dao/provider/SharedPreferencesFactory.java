/*
 * Supplies the SharedPreferences built by the module's provideAccountPreferences from the
 * provider's Context. The result feeds PrefsBeanFactory, which turns it into UserInfo.
 */
package com.privetix.paidashicore.dao.provider;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;
  private final Provider<Context> provider;

  public SharedPreferencesFactory(AppModule module, Provider<Context> provider) {
    // The asserts run only with assertions enabled; otherwise a null argument surfaces on the
    // first get() call.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public SharedPreferences get() {  
    return Preconditions.checkNotNull(module.provideAccountPreferences(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(AppModule module, Provider<Context> provider) {    return new SharedPreferencesFactory(module, provider);  }
}
