package com.privetix.framework.beans.net.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the user-agent String. Each get() resolves a Context and returns the text
 * built by NetModule.provideUserAgent.
 */
public final class UserAgentFactory implements Factory<String> {
  private final NetModule module;
  private final Provider<Context> contextProvider;

  public UserAgentFactory(NetModule module, Provider<Context> contextProvider) {  
    // Asserts run only when enabled, so a null provider may instead surface inside get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override 
  public String get() {  
    // The module formats the version code into the string, so the Context must belong to an
    // installed package.
    return Preconditions.checkNotNull(
        module.provideUserAgent(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(NetModule module, Provider<Context> contextProvider) {  
    return new UserAgentFactory(module, contextProvider);
  }
}
