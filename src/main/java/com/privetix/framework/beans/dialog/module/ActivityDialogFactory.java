/*
 * Dagger factory for beans.dialog.DialogBuilder: each get takes an Activity from the provider and
 * passes it to DialogModule.provideActivityDialog, which builds a new ViewDialog.ViewDialogBuilder
 * for that activity.
 */
package com.privetix.framework.beans.dialog.module;

import android.app.Activity;

import com.privetix.framework.beans.dialog.DialogBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityDialogFactory implements Factory<com.privetix.framework.beans.dialog.DialogBuilder> {
  private final DialogModule module;
  private final Provider<Activity> activityProvider;

  @Override
  public com.privetix.framework.beans.dialog.DialogBuilder get() {
    return provideActivityDialog();
  }

  public ActivityDialogFactory(DialogModule module, Provider<Activity> activityProvider) {
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public com.privetix.framework.beans.dialog.DialogBuilder provideActivityDialog() {
    DialogBuilder result = module.provideActivityDialog(activityProvider.get());
    // checkNotNull throws NullPointerException with this message if the module returns null, since
    // the binding is not marked nullable.
    return Preconditions.checkNotNull(
        result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.privetix.framework.beans.dialog.DialogBuilder> create(DialogModule module, Provider<Activity> activityProvider) {
    return new ActivityDialogFactory(module, activityProvider);
  }
}
