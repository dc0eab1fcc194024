/*
 * Sets the application Context field of an already built TestLoginerOnlyTwitter from a Provider,
 * called anew each time, so the matching factory can inject right after constructing.
 */
package com.privetix.system.beans.loginer.impl;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestLoginerOnlyTwitter_MembersInjector
    implements MembersInjector<TestLoginerOnlyTwitter> {
  private final Provider<Context> applicatonContextProvider;

  public TestLoginerOnlyTwitter_MembersInjector(
      Provider<Context> applicatonContextProvider) {
    assert applicatonContextProvider != null;
    this.applicatonContextProvider = applicatonContextProvider;
  }

  public static MembersInjector<TestLoginerOnlyTwitter> create(
      Provider<Context> applicatonContextProvider) {
    return new TestLoginerOnlyTwitter_MembersInjector(applicatonContextProvider);
  }

  @Override
  public void injectMembers(TestLoginerOnlyTwitter instance) {
    if (instance == null) {
      // Refuses a null target with a clear message before calling the provider.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.applicatonContext = applicatonContextProvider.get();
  }
}
