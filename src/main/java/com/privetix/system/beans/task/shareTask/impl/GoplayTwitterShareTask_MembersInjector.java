/*
 * Sets the HTTP request client and request parameter factory fields of an existing
 * GoplayTwitterShareTask from two Dagger providers. It creates no task itself; it must run on a
 * task before that task uses either field.
 */
package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.impl.RequestParamsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoplayTwitterShareTask_MembersInjector
  implements MembersInjector<GoplayTwitterShareTask>
{
  private final Provider<IHttpRequestClient> httpRequestClientProvider;
  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;
  
  public GoplayTwitterShareTask_MembersInjector(Provider<IHttpRequestClient> httpRequestClientProvider, Provider<RequestParamsFactory> requestParamsFactoryProvider)
  {
    assert (httpRequestClientProvider != null);
    this.httpRequestClientProvider = httpRequestClientProvider;
    assert (requestParamsFactoryProvider != null);
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
  }
  
  public static MembersInjector<GoplayTwitterShareTask> create(Provider<IHttpRequestClient> httpRequestClientProvider, Provider<RequestParamsFactory> requestParamsFactoryProvider)
  {
    return new GoplayTwitterShareTask_MembersInjector(httpRequestClientProvider, requestParamsFactoryProvider);
  }
  
  @Override
  public void injectMembers(GoplayTwitterShareTask instance)
  {
    // Fails fast with a named message instead of an unlabeled NullPointerException at the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order, so if the second provider throws, the task keeps the new
    // client but not the factory.
    instance.httpRequestClient = this.httpRequestClientProvider.get();
    instance.requestParamsFactory = this.requestParamsFactoryProvider.get();
  }
}
