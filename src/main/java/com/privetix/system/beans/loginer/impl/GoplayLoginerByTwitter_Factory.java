/*
 * Builds GoplayLoginerByTwitter objects for the injector. Each get() call makes a new object
 * through the no-argument constructor and hands it to MembersInjectors.injectMembers, which runs
 * the stored members injector on it and returns that same object.
 */
package com.privetix.system.beans.loginer.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoplayLoginerByTwitter_Factory implements Factory<GoplayLoginerByTwitter> {
  private final MembersInjector<GoplayLoginerByTwitter> goplayLoginerByTwitterMembersInjector;

  public GoplayLoginerByTwitter_Factory(
      MembersInjector<GoplayLoginerByTwitter> goplayLoginerByTwitterMembersInjector) {
    // Checked only when assertions are enabled; otherwise a null injector is stored as is.
    assert goplayLoginerByTwitterMembersInjector != null;
    this.goplayLoginerByTwitterMembersInjector = goplayLoginerByTwitterMembersInjector;
  }

  @Override
  public GoplayLoginerByTwitter get() {
    return MembersInjectors.injectMembers(
        goplayLoginerByTwitterMembersInjector, new GoplayLoginerByTwitter());
  }

  public static Factory<GoplayLoginerByTwitter> create(
      MembersInjector<GoplayLoginerByTwitter> goplayLoginerByTwitterMembersInjector) {
    return new GoplayLoginerByTwitter_Factory(goplayLoginerByTwitterMembersInjector);
  }
}
