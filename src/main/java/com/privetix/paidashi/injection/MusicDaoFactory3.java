/*
 * Provides the Dao<MusicVO, Integer> that the component's musicDao() returns, wrapped as a Dagger
 * Factory.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashicore.story.domain.music.MusicVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class MusicDaoFactory3 implements Factory<Dao<MusicVO, Integer>> {
  private final AppComponent2 component;

  MusicDaoFactory3(DaggerAppComponent module, DaggerAppComponent.Builder holder) {
    this.module = module;
    this.holder = holder;
    this.component = holder.appComponent;
  }

  final DaggerAppComponent.Builder holder;

  /**
   * Every call re-invokes musicDao(); whether callers share one Dao depends on that binding, not
   * on this class.
   */
  @Override
  public Dao<MusicVO, Integer> get() {
    return createMusicDao();
  }

  final DaggerAppComponent module;

  public Dao<MusicVO, Integer> createMusicDao() {
     // A null Dao stops here with NullPointerException.
     return Preconditions.checkNotNull(component.musicDao(), "Cannot return null from a non-@Nullable component method");
  }
}
