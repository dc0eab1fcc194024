/*
 * Dagger factory for the unqualified CookieSession binding. Each get asks the MainSession provider
 * for an instance, passes it through the module's provideMainSession and rejects a null result.
 */
package com.privetix.system.beans.cookie.di;

import com.privetix.system.beans.cookie.CookieSession;
import com.privetix.system.beans.cookie.session.MainSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QualifierModule_ProvideMainSessionFactory
  implements Factory<CookieSession>
{
  private final Provider<MainSession> mainProvider;
  private final QualifierModule qualifierModule;

  public QualifierModule_ProvideMainSessionFactory(QualifierModule paramQualifierModule, Provider<MainSession> paramProvider)
  {
    // These asserts run only when assertions are enabled; without them a null argument is stored
    // and fails later, in get.
    assert paramQualifierModule != null;
    this.qualifierModule = paramQualifierModule;
    assert paramProvider != null;
    this.mainProvider = paramProvider;
  }

  public static Factory<CookieSession> create(QualifierModule paramQualifierModule, Provider<MainSession> paramProvider)
  {
    return new QualifierModule_ProvideMainSessionFactory(paramQualifierModule, paramProvider);
  }

  @Override
  public CookieSession get()
  {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull(this.qualifierModule.provideMainSession(this.mainProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
