/*
 * Produces the CookieQualifier ShareTaskBuilder of TestShareTaskModule: provide() fetches a
 * TestYoutubeShareTask.TestYoutubeShareTaskSource from the provider, hands it to
 * provideTestYoutubeShareTask and throws NullPointerException if that returns null. get() only
 * forwards to provide(), giving the untyped Factory view.
 */
package com.privetix.system.beans.task.shareTask.module;

import com.privetix.system.beans.task.shareTask.ShareTaskBuilder;
import com.privetix.system.beans.task.shareTask.impl.TestYoutubeShareTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TestYoutubeShareTaskFactory implements Factory {
  private final TestShareTaskModule module;

  private final Provider<TestYoutubeShareTask.TestYoutubeShareTaskSource> provider;

  @Override
  public Object get() {
    return provide();
  }

  public TestYoutubeShareTaskFactory(TestShareTaskModule module, Provider<TestYoutubeShareTask.TestYoutubeShareTaskSource> provider) {  
    // Checked only when assertions are enabled; with them off, a null module or provider fails on
    // the first provide() instead.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }
  
  public ShareTaskBuilder provide() {    
    return Preconditions.checkNotNull(
        module.provideTestYoutubeShareTask(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareTaskBuilder> create(TestShareTaskModule module, Provider<TestYoutubeShareTask.TestYoutubeShareTaskSource> provider) {    
    return new TestYoutubeShareTaskFactory(module, provider);
  }
}
