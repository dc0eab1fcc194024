/*
 * Dagger members injector that fills a DialogParams.DialogBuilder's activity and dialogClass
 * fields from two providers. injectMembers rejects a null target and then calls get() once on each
 * provider; the two static methods set a single field each and do no null check on the instance.
 */
package com.privetix.framework.beans.confirm;

import android.app.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityClassInjector implements MembersInjector<DialogParams.DialogBuilder> {
  private final Provider<Activity> activityProvider;
  private final Provider<Class> classProvider;

  public ActivityClassInjector(Provider<Activity> activityProvider, Provider<Class> classProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, at get().
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert classProvider != null;
    this.classProvider = classProvider;
  }

  public static MembersInjector<DialogParams.DialogBuilder> create(
      Provider<Activity> activityProvider, Provider<Class> classProvider) {
    return new ActivityClassInjector(activityProvider, classProvider);
  }

  @Override
  public void injectMembers(DialogParams.DialogBuilder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.activity = activityProvider.get();
    instance.dialogClass = classProvider.get();
  }

  public static void injectActivity(
      DialogParams.DialogBuilder instance, Provider<Activity> activityProvider) {
    instance.activity = activityProvider.get();
  }

  public static void injectClass(DialogParams.DialogBuilder instance, Provider<Class> classProvider) {
    instance.dialogClass = classProvider.get();
  }
}
