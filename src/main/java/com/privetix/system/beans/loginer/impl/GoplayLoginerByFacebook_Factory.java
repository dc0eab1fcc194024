package com.privetix.system.beans.loginer.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoplayLoginerByFacebook_Factory implements Factory<GoplayLoginerByFacebook> {
  private final MembersInjector<GoplayLoginerByFacebook> goplayLoginerByFacebookMembersInjector;

  public GoplayLoginerByFacebook_Factory(
      MembersInjector<GoplayLoginerByFacebook> goplayLoginerByFacebookMembersInjector) {
    assert goplayLoginerByFacebookMembersInjector != null;
    this.goplayLoginerByFacebookMembersInjector = goplayLoginerByFacebookMembersInjector;
  }

  @Override
  public GoplayLoginerByFacebook get() {
    return MembersInjectors.injectMembers(
        goplayLoginerByFacebookMembersInjector, new GoplayLoginerByFacebook());
  }

  public static Factory<GoplayLoginerByFacebook> create(
      MembersInjector<GoplayLoginerByFacebook> goplayLoginerByFacebookMembersInjector) {
    return new GoplayLoginerByFacebook_Factory(goplayLoginerByFacebookMembersInjector);
  }
}
