/*
 * Connects the activity-level Dagger graph to the app component's SoundPlayer, and get() just
 * passes through to provide().
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.di.component.AppComponent;
import com.privetix.paidashi.common.audio.SoundPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SoundPlayer held by the app component. The component is read from activityModule
 * once, at construction.
 */
class SoundPlayerFactory implements Factory<SoundPlayer> {
  final ActivityComponent activityComponent;
  final ActivityComponent.ActivityModule activityModule;
  private final AppComponent component;

  SoundPlayerFactory(ActivityComponent activityComponent, ActivityComponent.ActivityModule activityModule) {
    this.activityComponent = activityComponent;
    this.activityModule = activityModule;
    // activityModule must be non-null here, and only the component reference read now is used
    // later.
    this.component = activityModule.component;
  }

  @Override
  public SoundPlayer get() {
    return provide();
  }

  /**
   * No caching, so getSoundPlayer() runs on every call, and a null result throws
   * NullPointerException rather than being returned.
   */
  public SoundPlayer provide() {
    return Preconditions.checkNotNull(
        component.getSoundPlayer(), "Cannot return null from a non-@Nullable component method");
  }
}
