/*
 * Supplies IAppConfiger from RecnowConfigerModule with no dependencies. Each get() calls the
 * module method, which builds a new RecnowConfiger, so every call returns a different object. A
 * null from the module would raise a NullPointerException.
 */
package com.privetix.system.beans.configer.module;

import com.privetix.system.beans.configer.IAppConfiger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecnowConfigerModule_ProvideAipaishareFactory implements Factory<IAppConfiger> {
  private final RecnowConfigerModule module;

  public RecnowConfigerModule_ProvideAipaishareFactory(RecnowConfigerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IAppConfiger get() {
    return Preconditions.checkNotNull(
        module.provideAipaishare(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAppConfiger> create(RecnowConfigerModule module) {
    return new RecnowConfigerModule_ProvideAipaishareFactory(module);
  }
}
