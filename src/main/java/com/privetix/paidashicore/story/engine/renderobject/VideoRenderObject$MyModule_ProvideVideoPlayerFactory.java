/*
 * Dagger factory that supplies the video player by calling the module's provide method on each
 * get.
 */
package com.privetix.paidashicore.story.engine.renderobject;

import com.privetix.system.video.IVideoPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoRenderObject$MyModule_ProvideVideoPlayerFactory implements Factory<IVideoPlayer> {
  private final VideoRenderObject.MyModule module;

  public VideoRenderObject$MyModule_ProvideVideoPlayerFactory(VideoRenderObject.MyModule module) {  
    // Only checked when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public IVideoPlayer get() {  
    // A null from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.provideVideoPlayer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IVideoPlayer> create(VideoRenderObject.MyModule module) {  
    return new VideoRenderObject$MyModule_ProvideVideoPlayerFactory(module);
  }
}
