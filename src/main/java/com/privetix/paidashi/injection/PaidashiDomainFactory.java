package com.privetix.paidashi.injection;

import com.privetix.paidashi.common.audio.SoundPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SoundPlayer from the parent component's getSoundPlayer() on every get().
 */
class PaidashiDomainFactory implements Factory<SoundPlayer> {
  private final AppComponent2 component;

  PaidashiDomainFactory(DaggerAppComponent2 module, DaggerAppComponent2.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public SoundPlayer get() {
    return Preconditions.checkNotNull(
        component.getSoundPlayer(), "Cannot return null from a non-@Nullable component method");
  }
}
