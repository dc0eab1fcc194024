package com.privetix.paidashi.injection;

import com.privetix.paidashicore.recording.DisplayRotation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DisplayRotation from the parent component's getDisplayRotation() on every get().
 */
class AppComponent2_GetPublishBeanFactory implements Factory<DisplayRotation> {
  private final AppComponent2 component;

  AppComponent2_GetPublishBeanFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public DisplayRotation get() {
    return Preconditions.checkNotNull(
        component.getDisplayRotation(), "Cannot return null from a non-@Nullable component method");
  }
}
