/*
 * Produces the TaskQualifier ShareTaskBuilder of GoplayShareTaskModule: each provide() pulls a
 * GoplayTwitterShareTask.Creator from the provider, lets provideGoplayTwitterShareTask return it,
 * and throws NullPointerException if the module returned null. get() is the untyped Factory entry
 * and only forwards to provide().
 */
package com.privetix.system.beans.task.shareTask.module;

import com.privetix.system.beans.task.shareTask.ShareTaskBuilder;
import com.privetix.system.beans.task.shareTask.impl.GoplayTwitterShareTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoplayTwitterShareTaskFactory implements Factory {
  private final GoplayShareTaskModule module;

  private final Provider<GoplayTwitterShareTask.Creator> provider;

  @Override
  public Object get() {
    return provide();
  }

  public GoplayTwitterShareTaskFactory(GoplayShareTaskModule module, Provider<GoplayTwitterShareTask.Creator> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }
  
  public ShareTaskBuilder provide() {    
    return Preconditions.checkNotNull(
        module.provideGoplayTwitterShareTask(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; the module and provider must be non-null, as nothing but the
   * asserts checks them.
   */
  public static Factory<ShareTaskBuilder> create(GoplayShareTaskModule module, Provider<GoplayTwitterShareTask.Creator> provider) {    
    return new GoplayTwitterShareTaskFactory(module, provider);
  }
}
