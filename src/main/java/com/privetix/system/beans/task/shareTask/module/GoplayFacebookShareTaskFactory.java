/*
 * Produces the ShareTaskBuilder bound under ShareQualifier in GoplayShareTaskModule: provide()
 * takes a GoplayFacebookShareTaskSource from the injected provider and passes it to
 * provideGoplayFacebookShareTask, rejecting a null result with a NullPointerException. The
 * provider is queried again on each call, so whether the same source comes back depends on that
 * provider.
 */
package com.privetix.system.beans.task.shareTask.module;

import com.privetix.system.beans.task.shareTask.ShareTaskBuilder;
import com.privetix.system.beans.task.shareTask.impl.GoplayFacebookShareTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoplayFacebookShareTaskFactory implements Factory {
  private final GoplayShareTaskModule module;

  private final Provider<GoplayFacebookShareTask.GoplayFacebookShareTaskSource> provider;

  @Override
  public Object get() {
    return provide();
  }

  public GoplayFacebookShareTaskFactory(GoplayShareTaskModule module, Provider<GoplayFacebookShareTask.GoplayFacebookShareTaskSource> provider) {  
    // These asserts run only with assertions enabled; otherwise a null argument fails later in
    // provide().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }
  
  public ShareTaskBuilder provide() {    
    return Preconditions.checkNotNull(
        module.provideGoplayFacebookShareTask(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareTaskBuilder> create(GoplayShareTaskModule module, Provider<GoplayFacebookShareTask.GoplayFacebookShareTaskSource> provider) {    
    return new GoplayFacebookShareTaskFactory(module, provider);
  }
}
