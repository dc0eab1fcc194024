/*
 * Provides a DialogBuilder to activity-level injection by delegating to the app component taken
 * from the module when the factory is built.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.DialogBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the DialogBuilder returned by the app component's getDialogBuilder(). Each get() calls
 * the component again.
 */
class BeanCallbackFactory implements Factory<DialogBuilder> {
  BeanCallbackFactory(
      ActivityComponent component, ActivityComponent.ActivityModule module) {
    this.component = component;
    this.module = module;
    this.source = module.source;
  }

  @Override
  public DialogBuilder get() {
    return provideBeanCallback();
  }

  public DialogBuilder provideBeanCallback() {
    // A null from the component makes checkNotNull throw a NullPointerException with this message
    // instead of injecting null.
    return Preconditions.checkNotNull(
        source.getDialogBuilder(),
        "Cannot return null from a non-@Nullable component method");
  }

  private final com.privetix.paidashi.injection.component.AppComponent source;
  final ActivityComponent component;
  final ActivityComponent.ActivityModule module;
}
