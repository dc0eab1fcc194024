/*
 * Produces the Twitter-qualified ILoginerBy3rd for GoplayLoginerModule: get() takes a
 * GoplayLoginerByTwitter from its provider and returns it through provideILoginer3rd_Twitter.
 * PrivetixLoginerModule binds the same GoplayLoginerByTwitter class, so both graphs share that
 * implementation.
 */
package com.privetix.system.beans.loginer.module;

import com.privetix.system.beans.loginer.ILoginerBy3rd;
import com.privetix.system.beans.loginer.impl.GoplayLoginerByTwitter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoplayLoginerModule_ProvideILoginer3rd_TwitterFactory implements Factory<ILoginerBy3rd> {
  private final GoplayLoginerModule module;
  /**
   * Source of the concrete object, consulted once per get() call.
   */
  private final Provider<GoplayLoginerByTwitter> goplayLoginerByTwitterProvider;

  public GoplayLoginerModule_ProvideILoginer3rd_TwitterFactory(
      GoplayLoginerModule module,
      Provider<GoplayLoginerByTwitter> goplayLoginerByTwitterProvider) {
    assert module != null;
    this.module = module;
    assert goplayLoginerByTwitterProvider != null;
    this.goplayLoginerByTwitterProvider = goplayLoginerByTwitterProvider;
  }

  @Override
  public ILoginerBy3rd get() {
    // If the module method returned null, Preconditions.checkNotNull throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideILoginer3rd_Twitter(goplayLoginerByTwitterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILoginerBy3rd> create(GoplayLoginerModule module,
      Provider<GoplayLoginerByTwitter> goplayLoginerByTwitterProvider) {
    return new GoplayLoginerModule_ProvideILoginer3rd_TwitterFactory(module, goplayLoginerByTwitterProvider);
  }
}
