/*
 * Resolves the unqualified ILoginer to a GoplayLoginer by calling the module's provideILoginer on
 * each request.
 */
package com.privetix.system.beans.loginer.module;

import com.privetix.system.beans.loginer.ILoginer;
import com.privetix.system.beans.loginer.impl.GoplayLoginer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoplayLoginerModule_ProvideILoginerFactory implements Factory<ILoginer> {
  private final GoplayLoginerModule module;
  private final Provider<GoplayLoginer> goplayLoginerProvider;

  public GoplayLoginerModule_ProvideILoginerFactory(
      GoplayLoginerModule module,
      Provider<GoplayLoginer> goplayLoginerProvider) {
    // Assert-only null checks, active only with assertions enabled.
    assert module != null;
    this.module = module;
    assert goplayLoginerProvider != null;
    this.goplayLoginerProvider = goplayLoginerProvider;
  }

  @Override
  public ILoginer get() {
    // The provider is consulted before the module method; a null return fails here with
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideILoginer(goplayLoginerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as calling the constructor directly.
   */
  public static Factory<ILoginer> create(GoplayLoginerModule module, Provider<GoplayLoginer> goplayLoginerProvider) {
    return new GoplayLoginerModule_ProvideILoginerFactory(module, goplayLoginerProvider);
  }
}
