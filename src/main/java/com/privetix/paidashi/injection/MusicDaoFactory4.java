/*
 * Hands the ORMLite Dao for MusicVO rows, keyed by Integer, from AppComponent2.musicDao() to the
 * DaggerAppComponent3 graph.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashicore.story.domain.music.MusicVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class MusicDaoFactory4 implements Factory<Dao<MusicVO, Integer>> {
  private final AppComponent2 component;

  MusicDaoFactory4(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Dao<MusicVO, Integer> get() {
    // Each get() calls musicDao() anew, and a null result is refused with a NullPointerException.
    return Preconditions.checkNotNull(
        component.musicDao(), "Cannot return null from a non-@Nullable component method");
  }
}
