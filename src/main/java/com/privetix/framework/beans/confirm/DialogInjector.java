/*
 * Dagger members injector that sets activity, context and dialogClass on a
 * DialogBuilder.DialogBuilderImpl, calling get on one provider per field. injectMembers delegates
 * to inject, which rejects a null instance and then sets all three fields in that order. The
 * static inject methods each set a single field.
 */
package com.privetix.framework.beans.confirm;

import android.app.Activity;
import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of DialogBuilder.DialogBuilderImpl: activity, context and
 * dialogClass, each from its own provider.
 */
public final class DialogInjector implements MembersInjector<DialogBuilder.DialogBuilderImpl> {
  private final Provider<Activity> activityProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Class> classProvider;

  @Override
  public void injectMembers(DialogBuilder.DialogBuilderImpl instance) {
    inject(instance);
  }

  public DialogInjector(Provider<Activity> activityProvider, Provider<Context> contextProvider, Provider<Class> classProvider) {
    // These asserts check for null only when Java assertions are enabled; otherwise a null
    // provider fails at its first get.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert classProvider != null;
    this.classProvider = classProvider;
  }

  public static MembersInjector<DialogBuilder.DialogBuilderImpl> create(Provider<Activity> activityProvider, Provider<Context> contextProvider, Provider<Class> classProvider) {
      return new DialogInjector(activityProvider, contextProvider, classProvider);
  }

  public void inject(DialogBuilder.DialogBuilderImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked anew on each call, so a provider that builds new values gives each
    // instance its own.
    instance.activity = activityProvider.get();
    instance.context = contextProvider.get();
    instance.dialogClass = classProvider.get();
  }

  /**
   * Unlike inject, these helpers skip the null check, so a null instance fails with
   * NullPointerException at the field write.
   */
  public static void injectActivity(DialogBuilder.DialogBuilderImpl instance, Provider<Activity> activityProvider) {
    instance.activity = activityProvider.get();
  }

  public static void injectContext(DialogBuilder.DialogBuilderImpl instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectClass(DialogBuilder.DialogBuilderImpl instance, Provider<Class> classProvider) {
    instance.dialogClass = classProvider.get();
  }
}
