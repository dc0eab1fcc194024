/*
 * Supplies the Integer-keyed ORMLite DAO for VideoClipVO rows to activity-scope injection,
 * delegating each request to the app-level component taken from the activity module.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.injection.component.AppComponent;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class VideoClipDaoFactory implements Factory<Dao<VideoClipVO, Integer>> {
  final ActivityComponent                activityComponent;
  final ActivityComponent.ActivityModule activityModule;
  private final AppComponent             appComponent;

  VideoClipDaoFactory(ActivityComponent activityComponent, ActivityComponent.ActivityModule activityModule) {
    this.activityComponent = activityComponent;
    this.activityModule = activityModule;
    // The component is copied out of the module once; a null module throws here, and a null
    // component field makes each get() throw instead.
    this.appComponent = this.activityModule.component;
  }

  @Override
  public Dao<VideoClipVO, Integer> get() {
    return provideVideoClipDao();
  }

  public Dao<VideoClipVO, Integer> provideVideoClipDao() {
    return Preconditions
        .checkNotNull(this.appComponent.videoClipDao(), "Cannot return null from a non-@Nullable component method");
  }
}
