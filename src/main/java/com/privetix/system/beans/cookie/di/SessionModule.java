/*
 * Dagger module that binds an unqualified, Singleton-scoped CookieSession to the injected
 * GameSession and returns it unchanged.
 */
package com.privetix.system.beans.cookie.di;

import com.privetix.system.beans.cookie.CookieSession;
import com.privetix.system.beans.cookie.session.GameSession;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class SessionModule
{
  @Singleton
  @Provides
  public CookieSession provideSession(GameSession paramGameSession)
  {
    return paramGameSession;
  }
}
