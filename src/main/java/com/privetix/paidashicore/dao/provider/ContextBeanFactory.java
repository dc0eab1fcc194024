/*
 * Turns an Android Context into the DaoProvider for Dagger by passing the provider's Context to
 * the module's provideHelper on each get(). That DaoProvider in turn feeds RecorderBeanFactory,
 * which builds the DatabaseHelper used by the Dao factories.
 */
package com.privetix.paidashicore.dao.provider;

import android.content.Context;

import com.privetix.paidashicore.bean.database.DaoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextBeanFactory implements Factory<DaoProvider> {
  private final DaoModule module;
  private final Provider<Context> provider;

  public ContextBeanFactory(DaoModule module, Provider<Context> provider) {
    // These checks run only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public DaoProvider get() {  
    return Preconditions.checkNotNull(module.provideHelper(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DaoProvider> create(DaoModule module, Provider<Context> provider) {    return new ContextBeanFactory(module, provider);  }
}
