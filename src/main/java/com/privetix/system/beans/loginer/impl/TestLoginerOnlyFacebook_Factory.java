package com.privetix.system.beans.loginer.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Produces TestLoginerOnlyFacebook objects for Dagger: each get constructs a new one with the
 * empty constructor, lets the held members injector set its fields, and returns it, so no instance
 * is shared between calls to get.
 */
public final class TestLoginerOnlyFacebook_Factory implements Factory<TestLoginerOnlyFacebook> {
  private final MembersInjector<TestLoginerOnlyFacebook> testLoginerOnlyFacebookMembersInjector;

  public TestLoginerOnlyFacebook_Factory(
      MembersInjector<TestLoginerOnlyFacebook> testLoginerOnlyFacebookMembersInjector) {
    // Enforced only under enabled assertions; without them a null injector would be stored
    // unchecked.
    assert testLoginerOnlyFacebookMembersInjector != null;
    this.testLoginerOnlyFacebookMembersInjector = testLoginerOnlyFacebookMembersInjector;
  }

  @Override
  public TestLoginerOnlyFacebook get() {
    return MembersInjectors.injectMembers(
        testLoginerOnlyFacebookMembersInjector, new TestLoginerOnlyFacebook());
  }

  public static Factory<TestLoginerOnlyFacebook> create(
      MembersInjector<TestLoginerOnlyFacebook> testLoginerOnlyFacebookMembersInjector) {
    return new TestLoginerOnlyFacebook_Factory(testLoginerOnlyFacebookMembersInjector);
  }
}
