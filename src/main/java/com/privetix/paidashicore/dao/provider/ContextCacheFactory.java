/*
 * Builds a DisplayRotation each time get() is called, by reading a Context from its provider and
 * passing it to the module.
 */
package com.privetix.paidashicore.dao.provider;

import android.content.Context;

import com.privetix.paidashicore.recording.DisplayRotation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the DisplayRotation binding through AppModule.provideDisplayRotation, passing the Context
 * from the provider.
 */
public final class ContextCacheFactory implements Factory<DisplayRotation> {
  private final AppModule module;

  private final Provider<Context> context;

  public ContextCacheFactory(
      AppModule module,
      Provider<Context> context) {  
    // These null checks run only when the JVM has assertions enabled. Otherwise a null module or
    // provider is stored, and the first get() fails on it.
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
  }

  /**
   * Nothing is cached here, so any reuse of one instance has to come from whoever wraps this
   * factory. A null result becomes a NullPointerException that carries the message below.
   */
  @Override
  public DisplayRotation get() {  
    return Preconditions.checkNotNull(
        module.provideDisplayRotation(context.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DisplayRotation> create(
      AppModule module,
      Provider<Context> context) {   
     return new ContextCacheFactory(module, context);
  }
}
