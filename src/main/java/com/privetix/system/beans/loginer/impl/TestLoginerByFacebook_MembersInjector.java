/*
 * Sets the application Context field of a TestLoginerByFacebook that already exists, taking the
 * value from a Provider, so the matching factory can build the object first and inject it second.
 */
package com.privetix.system.beans.loginer.impl;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestLoginerByFacebook_MembersInjector
    implements MembersInjector<TestLoginerByFacebook> {
  private final Provider<Context> applicatonContextProvider;

  public TestLoginerByFacebook_MembersInjector(
      Provider<Context> applicatonContextProvider) {
    assert applicatonContextProvider != null;
    this.applicatonContextProvider = applicatonContextProvider;
  }

  public static MembersInjector<TestLoginerByFacebook> create(
      Provider<Context> applicatonContextProvider) {
    return new TestLoginerByFacebook_MembersInjector(applicatonContextProvider);
  }

  @Override
  public void injectMembers(TestLoginerByFacebook instance) {
    if (instance == null) {
      // A null target is rejected here before the provider is asked for anything.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called again on every injection, so the instance keeps whatever Context it
    // yields at that moment.
    instance.applicatonContext = applicatonContextProvider.get();
  }
}
