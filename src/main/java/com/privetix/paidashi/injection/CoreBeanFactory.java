/*
 * Bridges the SoundPlayer binding to AppComponent2, but is wired through DaggerAppComponent's
 * Builder rather than DaggerAppComponent2's, and captures the dependency instance at construction.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashi.common.audio.SoundPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SoundPlayer that AppComponent2.getSoundPlayer() returns, asking again on each
 * get().
 */
class CoreBeanFactory implements Factory<SoundPlayer> {
  final DaggerAppComponent.Builder module;

  private final AppComponent2 component;

  final DaggerAppComponent holder;

  CoreBeanFactory(DaggerAppComponent holder, DaggerAppComponent.Builder module) {
    this.holder = holder;
    this.module = module;
    this.component=module.appComponent;
  }

  @Override
  public SoundPlayer get() {
    return provideSoundPlayer();
  }

  public SoundPlayer provideSoundPlayer() {
   // Throws NullPointerException with this message if getSoundPlayer() returns null.
   return Preconditions.checkNotNull(component.getSoundPlayer(), "Cannot return null from a non-@Nullable component method");
  }
}
