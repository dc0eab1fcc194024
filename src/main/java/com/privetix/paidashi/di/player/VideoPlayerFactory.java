/*
 * Dagger factory for a PlayerController that takes an Activity from its provider, passes it to
 * PlayerModule.providePlayer and rejects a null result.
 */
package com.privetix.paidashi.di.player;

import android.app.Activity;

import com.privetix.system.api.PlayerController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerFactory implements Factory<PlayerController> {
  private final PlayerModule module;

  private final Provider<Activity> provider;

  public VideoPlayerFactory(
      PlayerModule module,
      Provider<Activity> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public PlayerController get() {
    // Each call produces a fresh player, since providePlayer constructs a new one every time and
    // nothing is cached here.
    return Preconditions.checkNotNull(
        module.providePlayer(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayerController> create(
      PlayerModule module,
      Provider<Activity> provider) {
    return new VideoPlayerFactory(module, provider);
  }
}
