package com.privetix.paidashi.controller.module.activity;

import android.app.Activity;

import com.privetix.system.api.IVideoPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for IVideoPlayer. On each get() it pulls an Activity from its provider, passes it to
 * EditVideoModule.provideVideoPlayer, and throws a NullPointerException if the module returns
 * null.
 */
public final class EditVideoModule_ProvideVideoPlayerFactory implements Factory<IVideoPlayer> {
  private final EditVideoModule module;

  /**
   * Read inside get() rather than in the constructor, so the Activity is looked up on every
   * request.
   */
  private final Provider<Activity> activityProvider;

  public EditVideoModule_ProvideVideoPlayerFactory(EditVideoModule module, Provider<Activity> activityProvider) {
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public IVideoPlayer get() {
    // No caching: each call builds a new player from the module.
    return Preconditions.checkNotNull(
        module.provideVideoPlayer(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IVideoPlayer> create(EditVideoModule module, Provider<Activity> activityProvider) {
    return new EditVideoModule_ProvideVideoPlayerFactory(module, activityProvider);
  }
}
