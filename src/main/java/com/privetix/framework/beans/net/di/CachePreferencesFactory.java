/*
 * Dagger factory for the SharedPreferences that NetModule.provideCachePreferences opens. It
 * resolves a Context on each get() and hands it to the module method.
 */
package com.privetix.framework.beans.net.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CachePreferencesFactory implements Factory<SharedPreferences> {
  private final NetModule module;
  private final Provider<Context> contextProvider;

  public CachePreferencesFactory(NetModule module, Provider<Context> contextProvider) {  
    // Active only when assertions are enabled; a null stored here otherwise fails at the first
    // get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override 
  public SharedPreferences get() {  
    // Android returns the same SharedPreferences object for one file name within a process, so
    // repeated calls share state. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCachePreferences(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      NetModule module, Provider<Context> contextProvider) {  
    return new CachePreferencesFactory(module, contextProvider);
  }
}
