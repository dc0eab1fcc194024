/*
 * Exposes the app-wide MusicVO DAO, with Integer ids, to activity-scope injection; get() delegates
 * to provideMusicDao, which re-queries the app component each time.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.injection.component.AppComponent;
import com.privetix.paidashicore.story.domain.music.MusicVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class MusicDaoFactory implements Factory<Dao<MusicVO, Integer>> {
  final ActivityComponent                activityComponent;
  final ActivityComponent.ActivityModule activityModule;
  private final AppComponent             appComponent;

  MusicDaoFactory(ActivityComponent activityComponent, ActivityComponent.ActivityModule activityModule) {
    this.activityComponent = activityComponent;
    this.activityModule = activityModule;
    this.appComponent = this.activityModule.component;
  }

  @Override
  public Dao<MusicVO, Integer> get() {
    return provideMusicDao();
  }

  public Dao<MusicVO, Integer> provideMusicDao() {
    // A null DAO from the component is turned into a NullPointerException here rather than being
    // handed to the injected class.
    return Preconditions
        .checkNotNull(this.appComponent.musicDao(), "Cannot return null from a non-@Nullable component method");
  }
}
