/*
 * Fills the application Context field of a TestLoginerByGoogle already built by its factory,
 * asking its Provider for a value on each injection rather than keeping one Context.
 */
package com.privetix.system.beans.loginer.impl;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestLoginerByGoogle_MembersInjector
    implements MembersInjector<TestLoginerByGoogle> {
  private final Provider<Context> applicatonContextProvider;

  public TestLoginerByGoogle_MembersInjector(
      Provider<Context> applicatonContextProvider) {
    assert applicatonContextProvider != null;
    this.applicatonContextProvider = applicatonContextProvider;
  }

  public static MembersInjector<TestLoginerByGoogle> create(
      Provider<Context> applicatonContextProvider) {
    return new TestLoginerByGoogle_MembersInjector(applicatonContextProvider);
  }

  @Override
  public void injectMembers(TestLoginerByGoogle instance) {
    // Null targets fail with an explicit message before the Context provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.applicatonContext = applicatonContextProvider.get();
  }
}
