/*
 * Lets a Dagger graph obtain the component's RootDownloader through a Factory.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashi.domain.RootDownloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies RootDownloader through getRootDownloader(). Dagger matches on the return type, not
 * on the method name.
 */
class DomainRepositoryFactory implements Factory<RootDownloader> {
  private final AppComponent2 component;

  /**
   * The builder must already hold appComponent here; a null captured at this point is only noticed
   * on the first get().
   */
  DomainRepositoryFactory(DaggerAppComponent module, DaggerAppComponent.Builder holder) {
    this.module = module;
    this.holder = holder;
    this.component = holder.appComponent;
  }

  final DaggerAppComponent.Builder holder;

  @Override
  public RootDownloader get() {
    return createRootDownloader();
  }

  final DaggerAppComponent module;

  public RootDownloader createRootDownloader() {
     // Rejects a null RootDownloader with NullPointerException and the given message.
     return Preconditions.checkNotNull(component.getRootDownloader(), "Cannot return null from a non-@Nullable component method");
  }
}
