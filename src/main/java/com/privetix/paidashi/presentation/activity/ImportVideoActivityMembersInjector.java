package com.privetix.paidashi.presentation.activity;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for ImportVideoActivity. beanFactory comes from the dialog provider, and context
 * from the context provider.
 */
public final class ImportVideoActivityMembersInjector implements MembersInjector<ImportVideoActivity> {
  private final Provider<DialogBuilder> dialogHelperProvider;
  private final Provider<Context> contextProvider;

  public ImportVideoActivityMembersInjector(Provider<DialogBuilder> dialogHelperProvider, Provider<Context> contextProvider) {  
    // Null providers are caught here only when assertions are enabled.
    assert dialogHelperProvider != null;
    this.dialogHelperProvider = dialogHelperProvider;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
  }

  @Override
  public void injectMembers(ImportVideoActivity instance) {
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call does a fresh get(). Whether the objects are shared depends on provider scope.
    instance.beanFactory = dialogHelperProvider.get();  
    instance.context = contextProvider.get();  
  }

  public static MembersInjector<ImportVideoActivity> create(Provider<DialogBuilder> dialogHelperProvider, Provider<Context> contextProvider) {  
      return new ImportVideoActivityMembersInjector(dialogHelperProvider, contextProvider);
  }

  public static void injectContext(ImportVideoActivity instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
