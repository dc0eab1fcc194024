/*
 * Dagger members injector that sets a GameSession's inherited context and httpClient fields from
 * two providers. It writes the fields directly rather than delegating to
 * BaseSessionMembersInjector.
 */
package com.privetix.system.beans.cookie.session;

import android.content.Context;

import com.privetix.framework.beans.net.SimpleHttpClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameSessionMembersInjector
  implements MembersInjector<GameSession>
{
  private final Provider<Context> contextProvider;
  private final Provider<SimpleHttpClient> httpClientProvider;

  @Override
  public void injectMembers(GameSession paramGameSession)
  {
    injectFields(paramGameSession);
  }

  public GameSessionMembersInjector(Provider<Context> paramProvider, Provider<SimpleHttpClient> paramProvider1)
  {
    // These asserts run only when assertions are enabled; without them a null provider is stored
    // and fails at the first injection.
    assert paramProvider != null;
    this.contextProvider = paramProvider;
    assert paramProvider1 != null;
    this.httpClientProvider = paramProvider1;
  }

  public static MembersInjector<GameSession> create(Provider<Context> paramProvider, Provider<SimpleHttpClient> paramProvider1)
  {
    return new GameSessionMembersInjector(paramProvider, paramProvider1);
  }

  public void injectFields(GameSession paramGameSession)
  {
    // A null target is rejected here with a clear message rather than failing on the first field
    // write.
    if (paramGameSession == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Each provider is asked once per injected object. The fields are inherited from BaseSession
    // and reachable because both classes are in the same package.
    paramGameSession.context = this.contextProvider.get();
    paramGameSession.httpClient = this.httpClientProvider.get();
  }
}
