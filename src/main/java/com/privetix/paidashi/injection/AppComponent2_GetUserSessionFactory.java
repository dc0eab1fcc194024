package com.privetix.paidashi.injection;

import com.privetix.paidashi.common.audio.SoundPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SoundPlayer from the parent component's getSoundPlayer() on every get().
 */
class AppComponent2_GetUserSessionFactory implements Factory<SoundPlayer> {
  private final AppComponent2 component;

  AppComponent2_GetUserSessionFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public SoundPlayer get() {
    return Preconditions.checkNotNull(
        component.getSoundPlayer(), "Cannot return null from a non-@Nullable component method");
  }
}
