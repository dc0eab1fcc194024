/*
 * Produces the TaskQualifier ShareTaskBuilder of TestShareTaskModule by taking a
 * TestTwitterShareTask.Creator from the provider on each provide() call and returning what
 * provideTestTwitterShareTask gives back, which must be non-null or a NullPointerException is
 * thrown.
 */
package com.privetix.system.beans.task.shareTask.module;

import com.privetix.system.beans.task.shareTask.ShareTaskBuilder;
import com.privetix.system.beans.task.shareTask.impl.TestTwitterShareTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TestTwitterShareTaskFactory implements Factory {
  private final TestShareTaskModule module;

  private final Provider<TestTwitterShareTask.Creator> provider;

  @Override
  public Object get() {
    return provide();
  }

  public TestTwitterShareTaskFactory(TestShareTaskModule module, Provider<TestTwitterShareTask.Creator> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }
  
  /**
   * provider.get() runs before the module method, so a failure in the provider surfaces here and
   * not in the module.
   */
  public ShareTaskBuilder provide() {    
    return Preconditions.checkNotNull(
        module.provideTestTwitterShareTask(provider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareTaskBuilder> create(TestShareTaskModule module, Provider<TestTwitterShareTask.Creator> provider) {    
    return new TestTwitterShareTaskFactory(module, provider);
  }
}
