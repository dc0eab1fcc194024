package com.privetix.system.shareLogin;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginManagerFactory3 implements Factory<LoginManager3> {
  private final MembersInjector<LoginManager3> membersInjector;

  public LoginManagerFactory3(MembersInjector<LoginManager3> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LoginManager3 get() {  
    return MembersInjectors.injectMembers(membersInjector, new LoginManager3());
  }

  public static Factory<LoginManager3> create(MembersInjector<LoginManager3> membersInjector) {    
    return new LoginManagerFactory3(membersInjector);
  }
}
