/*
 * Exposes the component's Dao for VideoTrunk rows with Integer ids through Dagger's Factory
 * interface.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashicore.domain.table.VideoTrunk;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class VideoTrunkDaoFactory4 implements Factory<Dao<VideoTrunk, Integer>> {
  private final AppComponent2 component;

  VideoTrunkDaoFactory4(DaggerAppComponent module, DaggerAppComponent.Builder holder) {
    this.module = module;
    this.holder = holder;
    this.component = holder.appComponent;
  }

  final DaggerAppComponent.Builder holder;

  /**
   * No Dao is stored here; each get() asks videoTrunkDao() again, so sharing depends on how the
   * component binds it.
   */
  @Override
  public Dao<VideoTrunk, Integer> get() {
    return createVideoTrunkDao();
  }

  final DaggerAppComponent module;

  public Dao<VideoTrunk, Integer> createVideoTrunkDao() {
     // Null results fail with this message.
     return Preconditions.checkNotNull(component.videoTrunkDao(), "Cannot return null from a non-@Nullable component method");
  }
}
