package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.di.component.AppComponent;
import com.privetix.paidashicore.recording.DisplayRotation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the DisplayRotation from the app component. The component is captured from
 * activityModule at construction.
 */
class DisplayRotationFactory implements Factory<DisplayRotation> {
  final ActivityComponent activityComponent;
  final ActivityComponent.ActivityModule activityModule;
  private final AppComponent component;

  DisplayRotationFactory(ActivityComponent activityComponent, ActivityComponent.ActivityModule activityModule) {
    this.activityComponent = activityComponent;
    this.activityModule = activityModule;
    this.component = activityModule.component;
  }

  @Override
  public DisplayRotation get() {
    return provide();
  }

  public DisplayRotation provide() {
    // Asks getDisplayRotation() again on every call. A null result throws NullPointerException
    // instead of being returned.
    return Preconditions.checkNotNull(
        component.getDisplayRotation(), "Cannot return null from a non-@Nullable component method");
  }
}
