/*
 * Builds a FacebookLogin with its no-argument constructor, then runs the member injector on it so
 * that its injected fields are set before get returns it. Every call gives a new instance.
 */
package com.privetix.system.beans.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FacebookLoginFactory implements Factory<FacebookLogin>  {
  private final MembersInjector<FacebookLogin> injector;

  public FacebookLoginFactory(MembersInjector<FacebookLogin> injector) {  
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public FacebookLogin get() {
    return MembersInjectors.injectMembers(injector, new FacebookLogin());
  }

  public static Factory<FacebookLogin> create(MembersInjector<FacebookLogin> injector) {  
    return new FacebookLoginFactory(injector);
  }
}
