/*
 * Supplies the ORMLite Dao for MusicClipVO rows keyed by Integer, taken from a PaidashiComponent
 * rather than from AppComponent2.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashicore.component.PaidashiComponent;
import com.privetix.paidashicore.story.domain.mediaclip.MusicClipVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class MusicClipDaoFactory4 implements Factory<Dao<MusicClipVO, Integer>> {
  private final PaidashiComponent component;

  /**
   * Takes coreComponent from an AppComponent.Builder, so that builder must have its core component
   * set before this factory is constructed; a null surfaces on get().
   */
  MusicClipDaoFactory4(AppComponent module, AppComponent.Builder holder) {
    this.module = module;
    this.holder = holder;
    this.component = holder.coreComponent;
  }

  final AppComponent.Builder holder;

  @Override
  public Dao<MusicClipVO, Integer> get() {
    return createMusicClipDao();
  }

  final AppComponent module;

  public Dao<MusicClipVO, Integer> createMusicClipDao() {
     return Preconditions.checkNotNull(component.musicClipDao(), "Cannot return null from a non-@Nullable component method");
  }
}
