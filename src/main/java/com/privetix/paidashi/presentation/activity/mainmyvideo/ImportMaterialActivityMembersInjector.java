package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.content.Context;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.paidashi.presentation.activity.InjectingActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Performs Dagger member injection for ImportMaterialActivity, filling its fields from the two
 * providers. injectMembers first delegates the shared base-activity injection to
 * InjectingActivityMembersInjector and then sets the context field. The static injectContext sets
 * only the context.
 */
public final class ImportMaterialActivityMembersInjector implements
        MembersInjector<ImportMaterialActivity> {
  private final Provider<DialogBuilder> sessionProvider;
  private final Provider<Context> contextProvider;

  public ImportMaterialActivityMembersInjector(
      Provider<DialogBuilder> sessionProvider, Provider<Context> contextProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later when get() is called.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ImportMaterialActivity> create(
      Provider<DialogBuilder> sessionProvider, Provider<Context> contextProvider) {
      return new ImportMaterialActivityMembersInjector(sessionProvider, contextProvider);
  }

  @Override
  public void injectMembers(ImportMaterialActivity instance) {
    // The instance is checked up front, so a null target fails here and not partway through
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the activity's own field, the same order as a
    // superclass constructor before subclass code.
    InjectingActivityMembersInjector.injectAppBean(instance, sessionProvider);
    instance.context = contextProvider.get();
  }

  public static void injectContext(
      ImportMaterialActivity instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
