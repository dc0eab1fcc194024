/*
 * Builds GoplayLoginerOnlyFacebook objects for the injector. Each get() call makes a new object
 * with the no-argument constructor, then MembersInjectors.injectMembers runs the stored members
 * injector on it and returns that same object.
 */
package com.privetix.system.beans.loginer.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoplayLoginerOnlyFacebook_Factory
    implements Factory<GoplayLoginerOnlyFacebook> {
  private final MembersInjector<GoplayLoginerOnlyFacebook>
      goplayLoginerOnlyFacebookMembersInjector;

  public GoplayLoginerOnlyFacebook_Factory(
      MembersInjector<GoplayLoginerOnlyFacebook>
          goplayLoginerOnlyFacebookMembersInjector) {
    // Checked only when assertions are enabled; otherwise a null injector is stored as is.
    assert goplayLoginerOnlyFacebookMembersInjector != null;
    this.goplayLoginerOnlyFacebookMembersInjector = goplayLoginerOnlyFacebookMembersInjector;
  }

  @Override
  public GoplayLoginerOnlyFacebook get() {
    return MembersInjectors.injectMembers(
        goplayLoginerOnlyFacebookMembersInjector, new GoplayLoginerOnlyFacebook());
  }

  public static Factory<GoplayLoginerOnlyFacebook> create(
      MembersInjector<GoplayLoginerOnlyFacebook>
          goplayLoginerOnlyFacebookMembersInjector) {
    return new GoplayLoginerOnlyFacebook_Factory(goplayLoginerOnlyFacebookMembersInjector);
  }
}
