/*
 * Provides the ORMLite Dao for MusicClipVO records with Integer keys, fetched from
 * AppComponent2.musicClipDao() on every get() with no local caching.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashicore.story.domain.mediaclip.MusicClipVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class MusicClipDaoFactory implements Factory<Dao<MusicClipVO, Integer>> {
  final DaggerAppComponent2.Builder module;

  private final AppComponent2 component;

  final DaggerAppComponent2 holder;

  MusicClipDaoFactory(DaggerAppComponent2 holder, DaggerAppComponent2.Builder module) {
    this.holder = holder;
    this.module = module;
    // The dependency is taken from the Builder now; if appComponent is unset at this point, the
    // first get() throws NullPointerException.
    this.component=module.appComponent;
  }

  @Override
  public Dao<MusicClipVO, Integer> get() {
    return provideMusicClipDao();
  }

  public Dao<MusicClipVO, Integer> provideMusicClipDao() {
   return Preconditions.checkNotNull(component.musicClipDao(), "Cannot return null from a non-@Nullable component method");
  }
}
