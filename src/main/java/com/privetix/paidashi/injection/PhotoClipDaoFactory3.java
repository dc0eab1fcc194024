package com.privetix.paidashi.injection;

import com.j256.ormlite.dao.Dao;
import com.privetix.paidashicore.component.PaidashiComponent;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Dao<PhotoClipVO, Integer> from the parent component's photoClipDao() on every get().
 */
class PhotoClipDaoFactory3 implements Factory<Dao<PhotoClipVO, Integer>> {
  private final PaidashiComponent component;

  PhotoClipDaoFactory3(AppComponent module, AppComponent.Builder builder) {
    this.component = builder.coreComponent;
  }

  @Override
  public Dao<PhotoClipVO, Integer> get() {
    return Preconditions.checkNotNull(
        component.photoClipDao(), "Cannot return null from a non-@Nullable component method");
  }
}
