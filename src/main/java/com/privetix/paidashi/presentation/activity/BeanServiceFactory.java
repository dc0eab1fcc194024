/*
 * Provides a DialogOptionsBuilder to activity-level injection by forwarding to the app component
 * read from module.source when the factory is built.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.DialogOptionsBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the DialogOptionsBuilder that the app component returns from
 * getDialogOptionsBuilder(). Nothing is cached in this class.
 */
class BeanServiceFactory implements Factory<DialogOptionsBuilder> {
  BeanServiceFactory(
      ActivityComponent component, ActivityComponent.ActivityModule module) {
    this.component = component;
    this.module = module;
    // The module's source must be set before this constructor runs; a null source would only
    // surface as a NullPointerException on the first get().
    this.source = module.source;
  }

  @Override
  public DialogOptionsBuilder get() {
    return provideBeanService();
  }

  public DialogOptionsBuilder provideBeanService() {
    // A null builder from the component fails here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        source.getDialogOptionsBuilder(),
        "Cannot return null from a non-@Nullable component method");
  }

  private final com.privetix.paidashi.injection.component.AppComponent source;
  final ActivityComponent component;
  final ActivityComponent.ActivityModule module;
}
