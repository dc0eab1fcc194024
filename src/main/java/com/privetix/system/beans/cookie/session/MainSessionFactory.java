/*
 * Dagger factory that builds a new MainSession on each get and fills its injected fields before
 * returning it.
 */
package com.privetix.system.beans.cookie.session;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MainSessionFactory
  implements Factory<MainSession>
{
  private final MembersInjector<MainSession> membersInjector;

  @Override
  public MainSession get()
  {
    return createSession();
  }

  public MainSessionFactory(MembersInjector<MainSession> paramMembersInjector)
  {
    assert paramMembersInjector != null;
    this.membersInjector = paramMembersInjector;
  }

  public static Factory<MainSession> create(MembersInjector<MainSession> paramMembersInjector)
  {
    return new MainSessionFactory(paramMembersInjector);
  }

  public MainSession createSession()
  {
    // The object is constructed first with the no-argument constructor, and its fields are
    // injected afterward, so the returned session is ready for cookie calls.
    return MembersInjectors.injectMembers(this.membersInjector, new MainSession());
  }
}
