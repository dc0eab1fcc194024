/*
 * Injects the application Context into a TestLoginerByTwitter after its factory has constructed
 * it, drawing the value from a Provider on each call, so the object never holds a Context the
 * provider did not just return.
 */
package com.privetix.system.beans.loginer.impl;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestLoginerByTwitter_MembersInjector
    implements MembersInjector<TestLoginerByTwitter> {
  private final Provider<Context> applicatonContextProvider;

  public TestLoginerByTwitter_MembersInjector(
      Provider<Context> applicatonContextProvider) {
    assert applicatonContextProvider != null;
    this.applicatonContextProvider = applicatonContextProvider;
  }

  public static MembersInjector<TestLoginerByTwitter> create(
      Provider<Context> applicatonContextProvider) {
    return new TestLoginerByTwitter_MembersInjector(applicatonContextProvider);
  }

  @Override
  public void injectMembers(TestLoginerByTwitter instance) {
    if (instance == null) {
      // Rejects a null target before the provider is consulted.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.applicatonContext = applicatonContextProvider.get();
  }
}
