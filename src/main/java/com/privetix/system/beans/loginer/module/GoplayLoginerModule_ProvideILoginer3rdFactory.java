/*
 * Supplies ILoginerByToken for a graph built with GoplayLoginerModule: get() pulls a
 * GoplayLoginerByToken from its provider and passes it through the module's provideILoginer3rd.
 */
package com.privetix.system.beans.loginer.module;

import com.privetix.system.beans.loginer.ILoginerByToken;
import com.privetix.system.beans.loginer.impl.GoplayLoginerByToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoplayLoginerModule_ProvideILoginer3rdFactory implements Factory<ILoginerByToken> {
  private final GoplayLoginerModule module;
  private final Provider<GoplayLoginerByToken> goplayLoginerByTokenProvider;

  public GoplayLoginerModule_ProvideILoginer3rdFactory(
      GoplayLoginerModule module,
      Provider<GoplayLoginerByToken> goplayLoginerByTokenProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later in get().
    assert module != null;
    this.module = module;
    assert goplayLoginerByTokenProvider != null;
    this.goplayLoginerByTokenProvider = goplayLoginerByTokenProvider;
  }

  @Override
  public ILoginerByToken get() {
    // The provider is asked again on each call, so reuse depends on how that provider is scoped; a
    // null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideILoginer3rd(goplayLoginerByTokenProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<ILoginerByToken> create(GoplayLoginerModule module,
      Provider<GoplayLoginerByToken> goplayLoginerByTokenProvider) {
    return new GoplayLoginerModule_ProvideILoginer3rdFactory(module, goplayLoginerByTokenProvider);
  }
}
