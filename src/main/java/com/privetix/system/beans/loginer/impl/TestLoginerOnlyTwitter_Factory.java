package com.privetix.system.beans.loginer.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Hands Dagger a new TestLoginerOnlyTwitter on each get: the object is made with its no-argument
 * constructor, passed through the stored members injector to set its fields, and then returned,
 * never reused.
 */
public final class TestLoginerOnlyTwitter_Factory implements Factory<TestLoginerOnlyTwitter> {
  private final MembersInjector<TestLoginerOnlyTwitter> testLoginerOnlyTwitterMembersInjector;

  public TestLoginerOnlyTwitter_Factory(
      MembersInjector<TestLoginerOnlyTwitter> testLoginerOnlyTwitterMembersInjector) {
    // Checked only when assertions are enabled; otherwise a null injector passes through to the
    // field.
    assert testLoginerOnlyTwitterMembersInjector != null;
    this.testLoginerOnlyTwitterMembersInjector = testLoginerOnlyTwitterMembersInjector;
  }

  @Override
  public TestLoginerOnlyTwitter get() {
    return MembersInjectors.injectMembers(
        testLoginerOnlyTwitterMembersInjector, new TestLoginerOnlyTwitter());
  }

  public static Factory<TestLoginerOnlyTwitter> create(
      MembersInjector<TestLoginerOnlyTwitter> testLoginerOnlyTwitterMembersInjector) {
    return new TestLoginerOnlyTwitter_Factory(testLoginerOnlyTwitterMembersInjector);
  }
}
