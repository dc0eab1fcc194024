/*
 * Dagger members injector that sets a VideoRenderObject's player field from a provider.
 * injectMembers rejects a null target with NullPointerException, while the static injectPlayer
 * assigns the same field without that check.
 */
package com.privetix.paidashicore.story.engine.renderobject;

import com.privetix.system.video.IVideoPlayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoRenderObject_MembersInjector implements MembersInjector<VideoRenderObject> {
  private final Provider<IVideoPlayer> playerProvider;

  public VideoRenderObject_MembersInjector(Provider<IVideoPlayer> playerProvider) {  
    // Only enforced when Java assertions are enabled.
    assert playerProvider != null;
    this.playerProvider = playerProvider;
  }

  public static MembersInjector<VideoRenderObject> create(Provider<IVideoPlayer> playerProvider) {  
    return new VideoRenderObject_MembersInjector(playerProvider);
  }

  @Override
  public void injectMembers(VideoRenderObject instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether a player is reused depends on the
    // provider.
    instance.player = playerProvider.get();
  }

  public static void injectPlayer(VideoRenderObject instance, Provider<IVideoPlayer> playerProvider) {  
    instance.player = playerProvider.get();
  }
}
