package com.privetix.paidashi.presentation.activity;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for EditPhotoActivity. beanFactory comes from the dialog provider, and context
 * from the context provider.
 */
public final class EditPhotoActivityMembersInjector implements MembersInjector<EditPhotoActivity> {
  private final Provider<DialogBuilder> dialogHelperProvider;
  private final Provider<Context> contextProvider;

  public EditPhotoActivityMembersInjector(Provider<DialogBuilder> dialogHelperProvider, Provider<Context> contextProvider) {  
    // Null providers are caught here only when assertions are enabled.
    assert dialogHelperProvider != null;
    this.dialogHelperProvider = dialogHelperProvider;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
  }

  @Override
  public void injectMembers(EditPhotoActivity instance) {
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call does a fresh get(). Whether the objects are shared depends on provider scope.
    instance.beanFactory = dialogHelperProvider.get();  
    instance.context = contextProvider.get();  
  }

  public static MembersInjector<EditPhotoActivity> create(Provider<DialogBuilder> dialogHelperProvider, Provider<Context> contextProvider) {  
      return new EditPhotoActivityMembersInjector(dialogHelperProvider, contextProvider);
  }

  public static void injectContext(EditPhotoActivity instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
