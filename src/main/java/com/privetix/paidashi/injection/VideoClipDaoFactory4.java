/*
 * Wraps the component's videoClipDao() so Dagger can supply Dao<VideoClipVO, Integer> on request.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class VideoClipDaoFactory4 implements Factory<Dao<VideoClipVO, Integer>> {
  private final AppComponent2 component;

  /**
   * Copies appComponent from the builder immediately; a builder without it yields a factory whose
   * get() fails with NullPointerException.
   */
  VideoClipDaoFactory4(DaggerAppComponent module, DaggerAppComponent.Builder holder) {
    this.module = module;
    this.holder = holder;
    this.component = holder.appComponent;
  }

  final DaggerAppComponent.Builder holder;

  @Override
  public Dao<VideoClipVO, Integer> get() {
    return createVideoClipDao();
  }

  final DaggerAppComponent module;

  public Dao<VideoClipVO, Integer> createVideoClipDao() {
     // Null from videoClipDao() is rejected here with the given message.
     return Preconditions.checkNotNull(component.videoClipDao(), "Cannot return null from a non-@Nullable component method");
  }
}
