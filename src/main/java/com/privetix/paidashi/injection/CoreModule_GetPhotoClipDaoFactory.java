package com.privetix.paidashi.injection;

import com.j256.ormlite.dao.Dao;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Dao<PhotoClipVO, Integer> from the parent component's photoClipDao() on every get().
 */
class CoreModule_GetPhotoClipDaoFactory implements Factory<Dao<PhotoClipVO, Integer>> {
  private final AppComponent2 component;

  CoreModule_GetPhotoClipDaoFactory(DaggerAppComponent3 module, DaggerAppComponent3.Builder builder) {
    this.component = builder.appComponent;
  }

  @Override
  public Dao<PhotoClipVO, Integer> get() {
    return Preconditions.checkNotNull(
        component.photoClipDao(), "Cannot return null from a non-@Nullable component method");
  }
}
