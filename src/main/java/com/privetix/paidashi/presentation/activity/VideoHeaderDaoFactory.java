/*
 * Hands the VideoHeaderVO DAO, with Integer ids, from the app-level component to activity-scope
 * injection; nothing is stored, so every get() repeats the component lookup.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.injection.component.AppComponent;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class VideoHeaderDaoFactory implements Factory<Dao<VideoHeaderVO, Integer>> {
  final ActivityComponent                activityComponent;
  final ActivityComponent.ActivityModule activityModule;
  private final AppComponent             appComponent;

  VideoHeaderDaoFactory(ActivityComponent activityComponent, ActivityComponent.ActivityModule activityModule) {
    this.activityComponent = activityComponent;
    this.activityModule = activityModule;
    this.appComponent = this.activityModule.component;
  }

  @Override
  public Dao<VideoHeaderVO, Integer> get() {
    return provideVideoHeaderDao();
  }

  public Dao<VideoHeaderVO, Integer> provideVideoHeaderDao() {
    // Dagger's checkNotNull passes a present DAO through and converts a null one into a
    // NullPointerException carrying this message.
    return Preconditions
        .checkNotNull(this.appComponent.videoHeaderDao(), "Cannot return null from a non-@Nullable component method");
  }
}
