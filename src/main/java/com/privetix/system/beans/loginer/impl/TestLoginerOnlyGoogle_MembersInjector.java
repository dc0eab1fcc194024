/*
 * Fills the application Context field of a TestLoginerOnlyGoogle after construction, calling its
 * Provider on every injection, which is the second step the matching factory performs.
 */
package com.privetix.system.beans.loginer.impl;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestLoginerOnlyGoogle_MembersInjector
    implements MembersInjector<TestLoginerOnlyGoogle> {
  private final Provider<Context> applicatonContextProvider;

  public TestLoginerOnlyGoogle_MembersInjector(
      Provider<Context> applicatonContextProvider) {
    assert applicatonContextProvider != null;
    this.applicatonContextProvider = applicatonContextProvider;
  }

  public static MembersInjector<TestLoginerOnlyGoogle> create(
      Provider<Context> applicatonContextProvider) {
    return new TestLoginerOnlyGoogle_MembersInjector(applicatonContextProvider);
  }

  @Override
  public void injectMembers(TestLoginerOnlyGoogle instance) {
    // A null instance is rejected before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.applicatonContext = applicatonContextProvider.get();
  }
}
