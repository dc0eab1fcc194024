/*
 * Builds a GoogleLogin with its no-argument constructor and runs the member injector on it before
 * returning, so each get call yields a new, fully injected instance.
 */
package com.privetix.system.beans.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoogleLoginFactory implements Factory<GoogleLogin>  {
  private final MembersInjector<GoogleLogin> injector;

  public GoogleLoginFactory(MembersInjector<GoogleLogin> injector) {  
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public GoogleLogin get() {  
    return MembersInjectors.injectMembers(injector, new GoogleLogin());
  }

  public static Factory<GoogleLogin> create(MembersInjector<GoogleLogin> injector) {  
    return new GoogleLoginFactory(injector);
  }
}
