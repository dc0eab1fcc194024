/*
 * Sets the application Context on a TestLoginerOnlyFacebook that its factory has already built,
 * using a Provider that is asked again on every injection, so each object gets the Context current
 * at that time.
 */
package com.privetix.system.beans.loginer.impl;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestLoginerOnlyFacebook_MembersInjector
    implements MembersInjector<TestLoginerOnlyFacebook> {
  private final Provider<Context> applicatonContextProvider;

  public TestLoginerOnlyFacebook_MembersInjector(
      Provider<Context> applicatonContextProvider) {
    assert applicatonContextProvider != null;
    this.applicatonContextProvider = applicatonContextProvider;
  }

  public static MembersInjector<TestLoginerOnlyFacebook> create(
      Provider<Context> applicatonContextProvider) {
    return new TestLoginerOnlyFacebook_MembersInjector(applicatonContextProvider);
  }

  @Override
  public void injectMembers(TestLoginerOnlyFacebook instance) {
    if (instance == null) {
      // Null targets are refused with a clear message before any work.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.applicatonContext = applicatonContextProvider.get();
  }
}
