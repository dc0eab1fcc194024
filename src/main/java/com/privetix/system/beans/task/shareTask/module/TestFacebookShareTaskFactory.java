/*
 * Produces the ShareQualifier ShareTaskBuilder of TestShareTaskModule: provide() gets a
 * TestFacebookShareTask.Creator from the provider, passes it to provideTestFacebookShareTask and
 * throws NullPointerException on a null result. Nothing is cached, so each get() repeats the
 * provider lookup.
 */
package com.privetix.system.beans.task.shareTask.module;

import com.privetix.system.beans.task.shareTask.ShareTaskBuilder;
import com.privetix.system.beans.task.shareTask.impl.TestFacebookShareTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TestFacebookShareTaskFactory implements Factory {
  private final TestShareTaskModule module;

  private final Provider<TestFacebookShareTask.Creator> provider;

  @Override
  public Object get() {
    return provide();
  }

  public TestFacebookShareTaskFactory(TestShareTaskModule module, Provider<TestFacebookShareTask.Creator> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }
  
  public ShareTaskBuilder provide() {    
    return Preconditions.checkNotNull(
        module.provideTestFacebookShareTask(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, typed as Factory<ShareTaskBuilder>; it adds no checks
   * beyond the constructor's asserts.
   */
  public static Factory<ShareTaskBuilder> create(TestShareTaskModule module, Provider<TestFacebookShareTask.Creator> provider) {    
    return new TestFacebookShareTaskFactory(module, provider);
  }
}
