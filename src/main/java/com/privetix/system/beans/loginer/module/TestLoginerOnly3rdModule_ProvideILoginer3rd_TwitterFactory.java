/*
 * Supplies an ILoginerOnly3rd through Dagger's Factory interface. Each get() takes a
 * TestLoginerOnlyTwitter from the held Provider, hands it to the module's
 * provideILoginer3rd_Twitter method and returns the result only if it is not null. The static
 * create method builds the factory from a module and that provider.
 */
package com.privetix.system.beans.loginer.module;

import com.privetix.system.beans.loginer.ILoginerOnly3rd;
import com.privetix.system.beans.loginer.impl.TestLoginerOnlyTwitter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TestLoginerOnly3rdModule_ProvideILoginer3rd_TwitterFactory implements Factory<ILoginerOnly3rd> {
  private final TestLoginerOnly3rdModule module;
  private final Provider<TestLoginerOnlyTwitter> privetixLoginerByAndroidIdProvider;

  public TestLoginerOnly3rdModule_ProvideILoginer3rd_TwitterFactory(TestLoginerOnly3rdModule module,
      Provider<TestLoginerOnlyTwitter> privetixLoginerByAndroidIdProvider) {  
    assert module != null;
    this.module = module;
    assert privetixLoginerByAndroidIdProvider != null;
    this.privetixLoginerByAndroidIdProvider = privetixLoginerByAndroidIdProvider;
  }

  @Override
  public ILoginerOnly3rd get() {  
    // A fresh get() is made on the provider at every call, so whether callers share one login
    // object depends on that provider's scope.
    return Preconditions.checkNotNull(
        module.provideILoginer3rd_Twitter(privetixLoginerByAndroidIdProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILoginerOnly3rd> create(TestLoginerOnly3rdModule module,
      Provider<TestLoginerOnlyTwitter> privetixLoginerByAndroidIdProvider) {  
    return new TestLoginerOnly3rdModule_ProvideILoginer3rd_TwitterFactory(module, privetixLoginerByAndroidIdProvider);
  }
}
