package com.privetix.system.beans.loginer.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoplayLoginerByToken_Factory implements Factory<GoplayLoginerByToken> {
  private final MembersInjector<GoplayLoginerByToken> goplayLoginerByTokenMembersInjector;

  public GoplayLoginerByToken_Factory(
      MembersInjector<GoplayLoginerByToken> goplayLoginerByTokenMembersInjector) {
    assert goplayLoginerByTokenMembersInjector != null;
    this.goplayLoginerByTokenMembersInjector = goplayLoginerByTokenMembersInjector;
  }

  @Override
  public GoplayLoginerByToken get() {
    return MembersInjectors.injectMembers(
        goplayLoginerByTokenMembersInjector, new GoplayLoginerByToken());
  }

  public static Factory<GoplayLoginerByToken> create(
      MembersInjector<GoplayLoginerByToken> goplayLoginerByTokenMembersInjector) {
    return new GoplayLoginerByToken_Factory(goplayLoginerByTokenMembersInjector);
  }
}
