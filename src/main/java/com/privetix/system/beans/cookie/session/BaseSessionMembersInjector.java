/*
 * Dagger members injector that sets a BaseSession's context and httpClient fields after the object
 * exists. injectMembers and injectFields take both values from the providers held here, while the
 * static injectContext and injectHttpClient each set one field from a provider passed in by the
 * caller.
 */
package com.privetix.system.beans.cookie.session;

import android.content.Context;

import com.privetix.framework.beans.net.SimpleHttpClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSessionMembersInjector
  implements MembersInjector<BaseSession>
{
  private final Provider<Context> contextProvider;
  private final Provider<SimpleHttpClient> httpClientProvider;

  @Override
  public void injectMembers(BaseSession paramBaseSession)
  {
    injectFields(paramBaseSession);
  }

  public BaseSessionMembersInjector(Provider<Context> paramProvider, Provider<SimpleHttpClient> paramProvider1)
  {
    // These asserts run only when assertions are enabled; without them a null provider is stored
    // and fails at the first injection.
    assert paramProvider != null;
    this.contextProvider = paramProvider;
    assert paramProvider1 != null;
    this.httpClientProvider = paramProvider1;
  }

  public static void injectContext(BaseSession paramBaseSession, Provider<Context> paramProvider)
  {
    // Each call asks the provider again, so whether instances are shared depends on that
    // provider's scope.
    paramBaseSession.context = paramProvider.get();
  }

  public static MembersInjector<BaseSession> create(Provider<Context> paramProvider, Provider<SimpleHttpClient> paramProvider1)
  {
    return new BaseSessionMembersInjector(paramProvider, paramProvider1);
  }

  public static void injectHttpClient(BaseSession paramBaseSession, Provider<SimpleHttpClient> paramProvider)
  {
    paramBaseSession.httpClient = paramProvider.get();
  }

  public void injectFields(BaseSession paramBaseSession)
  {
    // A null target is rejected here with a clear message rather than failing on the first field
    // write.
    if (paramBaseSession == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Each provider is asked once per injected object.
    paramBaseSession.context = this.contextProvider.get();
    paramBaseSession.httpClient = this.httpClientProvider.get();
  }
}
