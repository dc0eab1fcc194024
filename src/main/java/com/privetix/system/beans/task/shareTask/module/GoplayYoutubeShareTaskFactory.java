/*
 * Produces the CookieQualifier ShareTaskBuilder of GoplayShareTaskModule by passing a
 * GoplayYoutubeShareTask.Creator from the provider through provideGoplayYoutubeShareTask on every
 * provide() call; a null from the module becomes a NullPointerException with the given message.
 */
package com.privetix.system.beans.task.shareTask.module;

import com.privetix.system.beans.task.shareTask.ShareTaskBuilder;
import com.privetix.system.beans.task.shareTask.impl.GoplayYoutubeShareTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoplayYoutubeShareTaskFactory implements Factory {
  private final GoplayShareTaskModule module;

  private final Provider<GoplayYoutubeShareTask.Creator> provider;

  @Override
  public Object get() {
    return provide();
  }

  public GoplayYoutubeShareTaskFactory(GoplayShareTaskModule module, Provider<GoplayYoutubeShareTask.Creator> provider) {  
    // Without assertions enabled these checks are skipped, and a null module or provider only
    // fails when provide() runs.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }
  
  public ShareTaskBuilder provide() {    
    return Preconditions.checkNotNull(
        module.provideGoplayYoutubeShareTask(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareTaskBuilder> create(GoplayShareTaskModule module, Provider<GoplayYoutubeShareTask.Creator> provider) {    
    return new GoplayYoutubeShareTaskFactory(module, provider);
  }
}
