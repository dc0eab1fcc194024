/*
 * Dagger factory for the "paidashi" DaoProvider. Each get() takes a Context from its provider and
 * calls DatabaseModule.providePaidashiDao, and rejects a null result.
 */
package com.privetix.paidashicore.bean.database.di;

import android.content.Context;

import com.privetix.paidashicore.bean.database.DaoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaidashiDaoProviderFactory implements Factory<DaoProvider> {
  private final DatabaseModule module;
  private final Provider<Context> contextProvider;

  /**
   * The asserts run only with assertions enabled, so a null argument may otherwise go unnoticed
   * until get() dereferences it.
   */
  public PaidashiDaoProviderFactory(DatabaseModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DaoProvider get() {  
    return Preconditions.checkNotNull(
        module.providePaidashiDao(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static Factory<DaoProvider> create(DatabaseModule module, Provider<Context> contextProvider) {  
    return new PaidashiDaoProviderFactory(module, contextProvider);
  }
}
