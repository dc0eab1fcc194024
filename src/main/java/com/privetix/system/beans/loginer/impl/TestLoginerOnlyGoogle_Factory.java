package com.privetix.system.beans.loginer.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get returns a new TestLoginerOnlyGoogle built in two steps: the empty constructor first,
 * then the stored members injector setting its fields, so the object is complete when Dagger
 * receives it.
 */
public final class TestLoginerOnlyGoogle_Factory implements Factory<TestLoginerOnlyGoogle> {
  private final MembersInjector<TestLoginerOnlyGoogle> testLoginerOnlyGoogleMembersInjector;

  public TestLoginerOnlyGoogle_Factory(
      MembersInjector<TestLoginerOnlyGoogle> testLoginerOnlyGoogleMembersInjector) {
    // Active only with assertions enabled; otherwise a null injector is not caught here.
    assert testLoginerOnlyGoogleMembersInjector != null;
    this.testLoginerOnlyGoogleMembersInjector = testLoginerOnlyGoogleMembersInjector;
  }

  @Override
  public TestLoginerOnlyGoogle get() {
    return MembersInjectors.injectMembers(
        testLoginerOnlyGoogleMembersInjector, new TestLoginerOnlyGoogle());
  }

  public static Factory<TestLoginerOnlyGoogle> create(
      MembersInjector<TestLoginerOnlyGoogle> testLoginerOnlyGoogleMembersInjector) {
    return new TestLoginerOnlyGoogle_Factory(testLoginerOnlyGoogleMembersInjector);
  }
}
