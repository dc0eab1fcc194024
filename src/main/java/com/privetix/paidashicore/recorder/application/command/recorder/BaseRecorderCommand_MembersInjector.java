/*
 * Dagger members injector for BaseRecorderCommand. It holds one provider per injectable field and
 * fills rootManager, context and appcontext from them. Context and appcontext come from two
 * separate providers, so the two may be different objects. The static inject methods let each
 * field be set alone.
 */
package com.privetix.paidashicore.recorder.application.command.recorder;

import android.content.Context;

import com.privetix.paidashicore.infrastructure.common.RootManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseRecorderCommand_MembersInjector implements MembersInjector<BaseRecorderCommand> {
  private final Provider<RootManager> rootManagerProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Context> appcontextProvider;

  /**
   * These assert checks take effect only when JVM assertions are enabled. Otherwise a null
   * provider is stored and fails later, at injection time.
   */
  public BaseRecorderCommand_MembersInjector(Provider<RootManager> rootManagerProvider, Provider<Context> contextProvider, Provider<Context> appcontextProvider) {  
    assert rootManagerProvider != null;
    this.rootManagerProvider = rootManagerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appcontextProvider != null;
    this.appcontextProvider = appcontextProvider;
  }

  public static MembersInjector<BaseRecorderCommand> create(Provider<RootManager> rootManagerProvider, Provider<Context> contextProvider, Provider<Context> appcontextProvider) {
    return new BaseRecorderCommand_MembersInjector(rootManagerProvider, contextProvider, appcontextProvider);
  }

  @Override
  public void injectMembers(BaseRecorderCommand instance) {
    // Rejects null with a NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on each provider once per injection, so a non-scoped provider may give each
    // instance a fresh object.
    instance.rootManager = rootManagerProvider.get();
    instance.context = contextProvider.get();
    instance.appcontext = appcontextProvider.get();
  }

  /**
   * Sets only rootManager, leaving the other fields unchanged.
   */
  public static void injectRootManager(BaseRecorderCommand instance, Provider<RootManager> rootManagerProvider) {
    instance.rootManager = rootManagerProvider.get();
  }

  public static void injectContext(BaseRecorderCommand instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectAppcontext(BaseRecorderCommand instance, Provider<Context> appcontextProvider) {
    instance.appcontext = appcontextProvider.get();
  }
}
