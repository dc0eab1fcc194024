/*
 * Dagger factory that builds a new GameSession on each get and fills its injected fields before
 * returning it.
 */
package com.privetix.system.beans.cookie.session;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GameSessionFactory
  implements Factory<GameSession>
{
  private final MembersInjector<GameSession> membersInjector;

  @Override
  public GameSession get()
  {
    return createSession();
  }

  public GameSessionFactory(MembersInjector<GameSession> paramMembersInjector)
  {
    assert paramMembersInjector != null;
    this.membersInjector = paramMembersInjector;
  }

  public static Factory<GameSession> create(MembersInjector<GameSession> paramMembersInjector)
  {
    return new GameSessionFactory(paramMembersInjector);
  }

  public GameSession createSession()
  {
    // The object is constructed first with the no-argument constructor, and its fields are
    // injected afterward, so the returned session is ready for cookie calls.
    return MembersInjectors.injectMembers(this.membersInjector, new GameSession());
  }
}
