/*
 * Binds ILoginerByAndroidId in the Goplay graph: get() obtains a GoplayLoginerByAndroidId and
 * passes it through provideILoginerAid, which returns it unchanged.
 */
package com.privetix.system.beans.loginer.module;

import com.privetix.system.beans.loginer.ILoginerByAndroidId;
import com.privetix.system.beans.loginer.impl.GoplayLoginerByAndroidId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoplayLoginerModule_ProvideILoginerAidFactory implements Factory<ILoginerByAndroidId> {
  private final GoplayLoginerModule module;
  private final Provider<GoplayLoginerByAndroidId> goplayLoginerByAndroidIdProvider;

  public GoplayLoginerModule_ProvideILoginerAidFactory(
      GoplayLoginerModule module,
      Provider<GoplayLoginerByAndroidId> goplayLoginerByAndroidIdProvider) {
    // Both arguments are expected to be non-null; the asserts catch a null only when assertions
    // are enabled.
    assert module != null;
    this.module = module;
    assert goplayLoginerByAndroidIdProvider != null;
    this.goplayLoginerByAndroidIdProvider = goplayLoginerByAndroidIdProvider;
  }

  @Override
  public ILoginerByAndroidId get() {
    // This class caches nothing, so repeated calls return whatever the provider yields each time.
    return Preconditions.checkNotNull(
        module.provideILoginerAid(goplayLoginerByAndroidIdProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Factory method matching the constructor, typed as Factory<ILoginerByAndroidId>.
   */
  public static Factory<ILoginerByAndroidId> create(GoplayLoginerModule module,
      Provider<GoplayLoginerByAndroidId> goplayLoginerByAndroidIdProvider) {
    return new GoplayLoginerModule_ProvideILoginerAidFactory(module, goplayLoginerByAndroidIdProvider);
  }
}
