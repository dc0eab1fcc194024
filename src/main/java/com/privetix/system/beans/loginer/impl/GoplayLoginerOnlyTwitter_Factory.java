/*
 * Builds GoplayLoginerOnlyTwitter objects for the injector. Each get() call makes a new object
 * with the no-argument constructor, then MembersInjectors.injectMembers runs the stored members
 * injector on it and returns that object.
 */
package com.privetix.system.beans.loginer.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoplayLoginerOnlyTwitter_Factory implements Factory<GoplayLoginerOnlyTwitter> {
  private final MembersInjector<GoplayLoginerOnlyTwitter> goplayLoginerOnlyTwitterMembersInjector;

  public GoplayLoginerOnlyTwitter_Factory(
      MembersInjector<GoplayLoginerOnlyTwitter> goplayLoginerOnlyTwitterMembersInjector) {
    // Checked only when assertions are enabled; otherwise a null injector is stored as is.
    assert goplayLoginerOnlyTwitterMembersInjector != null;
    this.goplayLoginerOnlyTwitterMembersInjector = goplayLoginerOnlyTwitterMembersInjector;
  }

  @Override
  public GoplayLoginerOnlyTwitter get() {
    return MembersInjectors.injectMembers(
        goplayLoginerOnlyTwitterMembersInjector, new GoplayLoginerOnlyTwitter());
  }

  public static Factory<GoplayLoginerOnlyTwitter> create(
      MembersInjector<GoplayLoginerOnlyTwitter> goplayLoginerOnlyTwitterMembersInjector) {
    return new GoplayLoginerOnlyTwitter_Factory(goplayLoginerOnlyTwitterMembersInjector);
  }
}
