/*
 * Dagger factory for SessionModule's CookieSession binding. Each get takes a GameSession from the
 * provider, passes it through provideSession and rejects a null result.
 */
package com.privetix.system.beans.cookie.di;

import com.privetix.system.beans.cookie.CookieSession;
import com.privetix.system.beans.cookie.session.GameSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_ProvideSessionFactory
  implements Factory<CookieSession>
{
  private final Provider<GameSession> gameProvider;
  private final SessionModule sessionModule;

  public SessionModule_ProvideSessionFactory(SessionModule paramSessionModule, Provider<GameSession> paramProvider)
  {
    // These asserts run only when assertions are enabled; without them a null argument is stored
    // and fails later, in get.
    assert paramSessionModule != null;
    this.sessionModule = paramSessionModule;
    assert paramProvider != null;
    this.gameProvider = paramProvider;
  }

  public static Factory<CookieSession> create(SessionModule paramSessionModule, Provider<GameSession> paramProvider)
  {
    return new SessionModule_ProvideSessionFactory(paramSessionModule, paramProvider);
  }

  @Override
  public CookieSession get()
  {
    // checkNotNull throws NullPointerException with this message if provideSession returns null.
    return Preconditions.checkNotNull(this.sessionModule.provideSession(this.gameProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
