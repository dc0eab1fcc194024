/*
 * Builds LoginManager2 on demand. Each get() creates a new object with the empty constructor and
 * fills its fields through the stored members injector, so every call returns a separate, fully
 * injected instance.
 */
package com.privetix.system.shareLogin;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginManagerFactory2 implements Factory<LoginManager2> {
  private final MembersInjector<LoginManager2> membersInjector;

  public LoginManagerFactory2(MembersInjector<LoginManager2> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LoginManager2 get() {  
    return MembersInjectors.injectMembers(membersInjector, new LoginManager2());
  }

  public static Factory<LoginManager2> create(MembersInjector<LoginManager2> membersInjector) {    
    return new LoginManagerFactory2(membersInjector);
  }
}
