/*
 * Has no input providers, and each get() calls the module's provideRotationRecorder afresh.
 * Whether callers share one RotationRecorder therefore depends on the module, not on this class.
 */
package com.privetix.paidashicore.dao.provider;

import com.privetix.paidashicore.recording.RotationRecorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory supplying RotationRecorder through the module's provideRotationRecorder.
 */
public final class ServiceProviderFactory implements Factory<RotationRecorder> {
  private final AppModule module;

  public ServiceProviderFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public RotationRecorder get() {  
    // A null recorder fails here with a NullPointerException.
    return Preconditions.checkNotNull(module.provideRotationRecorder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RotationRecorder> create(AppModule module) {    return new ServiceProviderFactory(module);  }
}
