/*
 * Dagger factory for the GameQualifier-marked CookieSession binding. Each get asks the GameSession
 * provider for an instance, passes it through the module's provideGameSession and rejects a null
 * result.
 */
package com.privetix.system.beans.cookie.di;

import com.privetix.system.beans.cookie.CookieSession;
import com.privetix.system.beans.cookie.session.GameSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QualifierModule_ProvideGameSessionFactory
  implements Factory<CookieSession>
{
  private final Provider<GameSession> gameProvider;
  private final QualifierModule qualifierModule;

  public QualifierModule_ProvideGameSessionFactory(QualifierModule paramQualifierModule, Provider<GameSession> paramProvider)
  {
    // These asserts run only when assertions are enabled; without them a null argument is stored
    // and fails later, in get.
    assert paramQualifierModule != null;
    this.qualifierModule = paramQualifierModule;
    assert paramProvider != null;
    this.gameProvider = paramProvider;
  }

  public static Factory<CookieSession> create(QualifierModule paramQualifierModule, Provider<GameSession> paramProvider)
  {
    return new QualifierModule_ProvideGameSessionFactory(paramQualifierModule, paramProvider);
  }

  @Override
  public CookieSession get()
  {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull(this.qualifierModule.provideGameSession(this.gameProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
