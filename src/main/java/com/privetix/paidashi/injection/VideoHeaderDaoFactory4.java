/*
 * Supplies the ORMLite Dao for VideoHeaderVO rows, keyed by Integer, by asking the component's
 * videoHeaderDao() on every get().
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class VideoHeaderDaoFactory4 implements Factory<Dao<VideoHeaderVO, Integer>> {
  private final AppComponent2 component;

  VideoHeaderDaoFactory4(DaggerAppComponent module, DaggerAppComponent.Builder holder) {
    this.module = module;
    this.holder = holder;
    this.component = holder.appComponent;
  }

  final DaggerAppComponent.Builder holder;

  /**
   * get() delegates to createVideoHeaderDao(), so both paths share the same null check.
   */
  @Override
  public Dao<VideoHeaderVO, Integer> get() {
    return createVideoHeaderDao();
  }

  final DaggerAppComponent module;

  public Dao<VideoHeaderVO, Integer> createVideoHeaderDao() {
     // A null Dao raises NullPointerException instead of being handed on.
     return Preconditions.checkNotNull(component.videoHeaderDao(), "Cannot return null from a non-@Nullable component method");
  }
}
