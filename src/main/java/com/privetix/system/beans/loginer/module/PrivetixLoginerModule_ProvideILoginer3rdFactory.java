/*
 * Supplies ILoginerByToken for the Privetix graph, using the same GoplayLoginerByToken class the
 * Goplay module uses and handing it through PrivetixLoginerModule.provideILoginer3rd.
 */
package com.privetix.system.beans.loginer.module;

import com.privetix.system.beans.loginer.ILoginerByToken;
import com.privetix.system.beans.loginer.impl.GoplayLoginerByToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrivetixLoginerModule_ProvideILoginer3rdFactory implements Factory<ILoginerByToken> {
  private final PrivetixLoginerModule module;
  private final Provider<GoplayLoginerByToken> goplayLoginerByTokenProvider;

  public PrivetixLoginerModule_ProvideILoginer3rdFactory(
      PrivetixLoginerModule module,
      Provider<GoplayLoginerByToken> goplayLoginerByTokenProvider) {
    // These asserts guard the constructor only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert goplayLoginerByTokenProvider != null;
    this.goplayLoginerByTokenProvider = goplayLoginerByTokenProvider;
  }

  @Override
  public ILoginerByToken get() {
    // One provider call per get(); a null from the module method throws NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideILoginer3rd(goplayLoginerByTokenProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator, equivalent to the public constructor.
   */
  public static Factory<ILoginerByToken> create(PrivetixLoginerModule module,
      Provider<GoplayLoginerByToken> goplayLoginerByTokenProvider) {
    return new PrivetixLoginerModule_ProvideILoginer3rdFactory(module, goplayLoginerByTokenProvider);
  }
}
