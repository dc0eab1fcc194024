/*
 * Provides the ORMLite Dao for VideoHeaderVO records with Integer ids by forwarding each get() to
 * AppComponent2.videoHeaderDao(), so the component alone decides which Dao instance is shared.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class VideoHeaderDaoFactory implements Factory<Dao<VideoHeaderVO, Integer>> {
  final DaggerAppComponent2.Builder module;

  private final AppComponent2 component;

  final DaggerAppComponent2 holder;

  VideoHeaderDaoFactory(DaggerAppComponent2 holder, DaggerAppComponent2.Builder module) {
    this.holder = holder;
    this.module = module;
    this.component=module.appComponent;
  }

  @Override
  public Dao<VideoHeaderVO, Integer> get() {
    return provideVideoHeaderDao();
  }

  public Dao<VideoHeaderVO, Integer> provideVideoHeaderDao() {
   // A null Dao from videoHeaderDao() throws NullPointerException with this message here.
   return Preconditions.checkNotNull(component.videoHeaderDao(), "Cannot return null from a non-@Nullable component method");
  }
}
