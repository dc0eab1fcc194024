package com.privetix.paidashi.injection;

import com.privetix.paidashicore.recording.DisplayRotation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the DisplayRotation from AppComponent2.getDisplayRotation(), and nothing is cached
 * between get() calls.
 */
class CoreUiFactory implements Factory<DisplayRotation> {
  final DaggerAppComponent2.Builder module;

  private final AppComponent2 component;

  final DaggerAppComponent2 holder;

  CoreUiFactory(DaggerAppComponent2 holder, DaggerAppComponent2.Builder module) {
    this.holder = holder;
    this.module = module;
    this.component=module.appComponent;
  }

  @Override
  public DisplayRotation get() {
    return provideDisplayRotation();
  }

  public DisplayRotation provideDisplayRotation() {
   // A null DisplayRotation throws NullPointerException with this message.
   return Preconditions.checkNotNull(component.getDisplayRotation(), "Cannot return null from a non-@Nullable component method");
  }
}
