package com.privetix.paidashi.injection;

import com.privetix.paidashicore.app.bean.PublishBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the PublishBean from AppComponent2.getPublishBean(), and nothing is cached between
 * get() calls.
 */
class CoreUiFactory implements Factory<PublishBean> {
  final DaggerAppComponent2.Builder module;

  private final AppComponent2 component;

  final DaggerAppComponent2 holder;

  CoreUiFactory(DaggerAppComponent2 holder, DaggerAppComponent2.Builder module) {
    this.holder = holder;
    this.module = module;
    this.component=module.appComponent;
  }

  @Override
  public PublishBean get() {
    return provideCoreUi();
  }

  public PublishBean provideCoreUi() {
   // A null PublishBean throws NullPointerException with this message.
   return Preconditions.checkNotNull(component.getPublishBean(), "Cannot return null from a non-@Nullable component method");
  }
}
