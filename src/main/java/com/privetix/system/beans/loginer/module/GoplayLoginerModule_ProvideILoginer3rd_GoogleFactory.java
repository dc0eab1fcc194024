/*
 * Fetches a GoplayLoginerByGoogle and returns it, via provideILoginer3rd_Google, as the
 * Google-qualified ILoginerBy3rd of the Goplay graph. The Privetix counterpart feeds a
 * TestLoginerByGoogle into the same slot instead.
 */
package com.privetix.system.beans.loginer.module;

import com.privetix.system.beans.loginer.ILoginerBy3rd;
import com.privetix.system.beans.loginer.impl.GoplayLoginerByGoogle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoplayLoginerModule_ProvideILoginer3rd_GoogleFactory implements Factory<ILoginerBy3rd> {
  private final GoplayLoginerModule module;
  private final Provider<GoplayLoginerByGoogle> goplayLoginerByGoogleProvider;

  public GoplayLoginerModule_ProvideILoginer3rd_GoogleFactory(
      GoplayLoginerModule module,
      Provider<GoplayLoginerByGoogle> goplayLoginerByGoogleProvider) {
    // Assertion checks only; with assertions off a null module fails at the first get().
    assert module != null;
    this.module = module;
    assert goplayLoginerByGoogleProvider != null;
    this.goplayLoginerByGoogleProvider = goplayLoginerByGoogleProvider;
  }

  @Override
  public ILoginerBy3rd get() {
    // Each call requests an object from the provider before handing it to the module.
    return Preconditions.checkNotNull(
        module.provideILoginer3rd_Google(goplayLoginerByGoogleProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILoginerBy3rd> create(GoplayLoginerModule module,
      Provider<GoplayLoginerByGoogle> goplayLoginerByGoogleProvider) {
    return new GoplayLoginerModule_ProvideILoginer3rd_GoogleFactory(module, goplayLoginerByGoogleProvider);
  }
}
