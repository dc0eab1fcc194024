/*
 * Builds GoplayLoginerOnlyGoogle objects for the injector. Each get() call makes a new object with
 * the no-argument constructor, then MembersInjectors.injectMembers runs the stored members
 * injector on it and returns that object.
 */
package com.privetix.system.beans.loginer.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoplayLoginerOnlyGoogle_Factory implements Factory<GoplayLoginerOnlyGoogle> {
  private final MembersInjector<GoplayLoginerOnlyGoogle> goplayLoginerOnlyGoogleMembersInjector;

  public GoplayLoginerOnlyGoogle_Factory(
      MembersInjector<GoplayLoginerOnlyGoogle> goplayLoginerOnlyGoogleMembersInjector) {
    // Checked only when assertions are enabled; otherwise a null injector is stored as is.
    assert goplayLoginerOnlyGoogleMembersInjector != null;
    this.goplayLoginerOnlyGoogleMembersInjector = goplayLoginerOnlyGoogleMembersInjector;
  }

  @Override
  public GoplayLoginerOnlyGoogle get() {
    return MembersInjectors.injectMembers(
        goplayLoginerOnlyGoogleMembersInjector, new GoplayLoginerOnlyGoogle());
  }

  public static Factory<GoplayLoginerOnlyGoogle> create(
      MembersInjector<GoplayLoginerOnlyGoogle> goplayLoginerOnlyGoogleMembersInjector) {
    return new GoplayLoginerOnlyGoogle_Factory(goplayLoginerOnlyGoogleMembersInjector);
  }
}
