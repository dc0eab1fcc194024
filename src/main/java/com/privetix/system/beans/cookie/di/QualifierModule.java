/*
 * Dagger module with two AppScope-scoped CookieSession bindings: the unqualified one returns the
 * injected MainSession, and the one marked GameQualifier returns the injected GameSession.
 */
package com.privetix.system.beans.cookie.di;

import com.privetix.system.beans.cookie.CookieQualifiers;
import com.privetix.system.beans.cookie.CookieSession;
import com.privetix.system.beans.cookie.session.GameSession;
import com.privetix.system.beans.cookie.session.MainSession;
import com.privetix.system.di.AppScope;

import dagger.Module;
import dagger.Provides;

@Module
public class QualifierModule
{
  @Provides
  @AppScope
  public CookieSession provideMainSession(MainSession paramMainSession)
  {
    // Returns the argument unchanged, so the binding is only an upcast.
    return paramMainSession;
  }

  @Provides
  @CookieQualifiers.GameQualifier
  @AppScope
  public CookieSession provideGameSession(GameSession paramGameSession)
  {
    return paramGameSession;
  }
}
