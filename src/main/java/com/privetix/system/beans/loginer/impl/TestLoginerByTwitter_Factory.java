/*
 * Each get creates a new TestLoginerByTwitter with its no-argument constructor, hands it to the
 * stored members injector to set the injected fields, and returns that same object, so Dagger
 * always gets a separate, filled instance.
 */
package com.privetix.system.beans.loginer.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TestLoginerByTwitter_Factory implements Factory<TestLoginerByTwitter> {
  private final MembersInjector<TestLoginerByTwitter> testLoginerByTwitterMembersInjector;

  public TestLoginerByTwitter_Factory(
      MembersInjector<TestLoginerByTwitter> testLoginerByTwitterMembersInjector) {
    // An assert, so a null injector is caught only when assertions are enabled.
    assert testLoginerByTwitterMembersInjector != null;
    this.testLoginerByTwitterMembersInjector = testLoginerByTwitterMembersInjector;
  }

  @Override
  public TestLoginerByTwitter get() {
    return MembersInjectors.injectMembers(
        testLoginerByTwitterMembersInjector, new TestLoginerByTwitter());
  }

  public static Factory<TestLoginerByTwitter> create(
      MembersInjector<TestLoginerByTwitter> testLoginerByTwitterMembersInjector) {
    return new TestLoginerByTwitter_Factory(testLoginerByTwitterMembersInjector);
  }
}
