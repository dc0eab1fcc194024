/*
 * Gives Dagger a new TestLoginerByFacebook on each get call by running its no-argument constructor
 * and then passing the object through the held members injector, so each instance is returned with
 * its injected fields already set.
 */
package com.privetix.system.beans.loginer.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TestLoginerByFacebook_Factory implements Factory<TestLoginerByFacebook> {
  private final MembersInjector<TestLoginerByFacebook> testLoginerByFacebookMembersInjector;

  public TestLoginerByFacebook_Factory(
      MembersInjector<TestLoginerByFacebook> testLoginerByFacebookMembersInjector) {
    // The check runs only when assertions are enabled; without them a null injector is stored as
    // is.
    assert testLoginerByFacebookMembersInjector != null;
    this.testLoginerByFacebookMembersInjector = testLoginerByFacebookMembersInjector;
  }

  @Override
  public TestLoginerByFacebook get() {
    return MembersInjectors.injectMembers(
        testLoginerByFacebookMembersInjector, new TestLoginerByFacebook());
  }

  public static Factory<TestLoginerByFacebook> create(
      MembersInjector<TestLoginerByFacebook> testLoginerByFacebookMembersInjector) {
    return new TestLoginerByFacebook_Factory(testLoginerByFacebookMembersInjector);
  }
}
