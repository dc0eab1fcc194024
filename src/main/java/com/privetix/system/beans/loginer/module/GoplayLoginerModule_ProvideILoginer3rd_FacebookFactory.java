/*
 * Supplies the Facebook-qualified ILoginerBy3rd in the Goplay graph by fetching a
 * GoplayLoginerByFacebook and returning it through provideILoginer3rd_Facebook. The qualifier is
 * not held here; it sits on the module method this class wraps.
 */
package com.privetix.system.beans.loginer.module;

import com.privetix.system.beans.loginer.ILoginerBy3rd;
import com.privetix.system.beans.loginer.impl.GoplayLoginerByFacebook;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoplayLoginerModule_ProvideILoginer3rd_FacebookFactory implements Factory<ILoginerBy3rd> {
  private final GoplayLoginerModule module;
  /**
   * Held but not queried at construction; the object is requested only when get() runs.
   */
  private final Provider<GoplayLoginerByFacebook> goplayLoginerByFacebookProvider;

  public GoplayLoginerModule_ProvideILoginer3rd_FacebookFactory(
      GoplayLoginerModule module,
      Provider<GoplayLoginerByFacebook> goplayLoginerByFacebookProvider) {
    assert module != null;
    this.module = module;
    assert goplayLoginerByFacebookProvider != null;
    this.goplayLoginerByFacebookProvider = goplayLoginerByFacebookProvider;
  }

  @Override
  public ILoginerBy3rd get() {
    // A null from the module method raises NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(
        module.provideILoginer3rd_Facebook(goplayLoginerByFacebookProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILoginerBy3rd> create(GoplayLoginerModule module,
      Provider<GoplayLoginerByFacebook> goplayLoginerByFacebookProvider) {
    return new GoplayLoginerModule_ProvideILoginer3rd_FacebookFactory(module, goplayLoginerByFacebookProvider);
  }
}
