/*
 * Feeds a TestLoginerByGoogle into provideILoginer3rd_Google and returns the result as the
 * Google-qualified ILoginerBy3rd of the Privetix graph. The Goplay counterpart uses
 * GoplayLoginerByGoogle instead.
 */
package com.privetix.system.beans.loginer.module;

import com.privetix.system.beans.loginer.ILoginerBy3rd;
import com.privetix.system.beans.loginer.impl.TestLoginerByGoogle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrivetixLoginerModule_ProvideILoginer3rd_GoogleFactory implements Factory<ILoginerBy3rd> {
  private final PrivetixLoginerModule module;
  /**
   * Changing the class behind the Google slot means changing this provider's type together with
   * the module method's parameter.
   */
  private final Provider<TestLoginerByGoogle> testLoginerByGoogleProvider;

  public PrivetixLoginerModule_ProvideILoginer3rd_GoogleFactory(
      PrivetixLoginerModule module,
      Provider<TestLoginerByGoogle> testLoginerByGoogleProvider) {
    // Active only with assertions enabled; otherwise a null here surfaces at get().
    assert module != null;
    this.module = module;
    assert testLoginerByGoogleProvider != null;
    this.testLoginerByGoogleProvider = testLoginerByGoogleProvider;
  }

  @Override
  public ILoginerBy3rd get() {
    // The provider is asked again each time get() runs.
    return Preconditions.checkNotNull(
        module.provideILoginer3rd_Google(testLoginerByGoogleProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILoginerBy3rd> create(PrivetixLoginerModule module,
      Provider<TestLoginerByGoogle> testLoginerByGoogleProvider) {
    return new PrivetixLoginerModule_ProvideILoginer3rd_GoogleFactory(module, testLoginerByGoogleProvider);
  }
}
