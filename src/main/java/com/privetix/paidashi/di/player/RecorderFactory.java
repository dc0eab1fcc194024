/*
 * Dagger factory that delegates to RecorderModule.provideRecorder for a CoreRecorder and throws a
 * NullPointerException if that method returns null.
 */
package com.privetix.paidashi.di.player;

import com.privetix.paidashicore.core.base.CoreRecorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecorderFactory implements Factory<CoreRecorder> {
  private final RecorderModule module;

  public RecorderFactory(RecorderModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CoreRecorder get() {
    // Since the module builds a new CoreRecorder each call, every get() here yields a distinct
    // instance.
    return Preconditions.checkNotNull(
        module.provideRecorder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CoreRecorder> create(RecorderModule module) {
    return new RecorderFactory(module);
  }
}
