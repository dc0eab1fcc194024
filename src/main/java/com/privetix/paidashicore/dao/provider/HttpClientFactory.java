/*
 * Produces the uploader SimpleHttpClient on demand. It reads both a Context and the user-agent
 * string from their providers on every call and passes them to AppModule.provideUploader.
 */
package com.privetix.paidashicore.dao.provider;

import android.content.Context;

import com.privetix.framework.beans.net.SimpleHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpClientFactory implements Factory<SimpleHttpClient> {
  private final AppModule module;

  private final Provider<Context> context;

  private final Provider<String> userAgent;

  public HttpClientFactory(
      AppModule module,
      Provider<Context> context,
      Provider<String> userAgent) {  
    // The checks run only when assertions are enabled. Without them, a null provider surfaces
    // later as an exception inside get().
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert userAgent != null;
    this.userAgent = userAgent;
  }

  /**
   * Each call builds a fresh client, and the context is read before the user agent. A null result
   * is turned into a NullPointerException with the message below.
   */
  @Override
  public SimpleHttpClient get() {  
    return Preconditions.checkNotNull(
        module.provideUploader(context.get(), userAgent.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SimpleHttpClient> create(
      AppModule module,
      Provider<Context> context,
      Provider<String> userAgent) {   
     return new HttpClientFactory(module, context, userAgent);
  }
}
