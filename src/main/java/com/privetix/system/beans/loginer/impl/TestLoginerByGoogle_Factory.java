/*
 * Builds a fresh TestLoginerByGoogle on each get, first through its empty constructor and then by
 * handing it to the stored members injector, which fills the injected fields before the object is
 * returned to Dagger.
 */
package com.privetix.system.beans.loginer.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TestLoginerByGoogle_Factory implements Factory<TestLoginerByGoogle> {
  private final MembersInjector<TestLoginerByGoogle> testLoginerByGoogleMembersInjector;

  public TestLoginerByGoogle_Factory(
      MembersInjector<TestLoginerByGoogle> testLoginerByGoogleMembersInjector) {
    // Only enforced with assertions enabled; otherwise a null injector is kept without complaint.
    assert testLoginerByGoogleMembersInjector != null;
    this.testLoginerByGoogleMembersInjector = testLoginerByGoogleMembersInjector;
  }

  @Override
  public TestLoginerByGoogle get() {
    return MembersInjectors.injectMembers(
        testLoginerByGoogleMembersInjector, new TestLoginerByGoogle());
  }

  public static Factory<TestLoginerByGoogle> create(
      MembersInjector<TestLoginerByGoogle> testLoginerByGoogleMembersInjector) {
    return new TestLoginerByGoogle_Factory(testLoginerByGoogleMembersInjector);
  }
}
