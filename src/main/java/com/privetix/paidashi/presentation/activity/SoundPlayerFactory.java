package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.di.component.AppComponent;
import com.privetix.paidashi.common.audio.SoundPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SoundPlayer held by the app component. The component is read from holder once, at
 * construction.
 */
class SoundPlayerFactory implements Factory<SoundPlayer> {
  final ActivityComponent module;
  final ActivityComponent.ActivityModule holder;
  private final AppComponent component;

  SoundPlayerFactory(ActivityComponent module, ActivityComponent.ActivityModule holder) {
    this.module = module;
    this.holder = holder;
    this.component = holder.component;
  }

  @Override
  public SoundPlayer get() {
    return provide();
  }

  public SoundPlayer provide() {
    // Asks the component again on every call, with no caching. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        component.getUserSession(), "Cannot return null from a non-@Nullable component method");
  }
}
