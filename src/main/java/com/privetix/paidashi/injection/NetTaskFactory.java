/*
 * Provides the SimpleHttpClient returned by AppComponent2.getUploaderClient(); get() forwards to
 * provideUploaderClient(), which queries the component each time.
 */
package com.privetix.paidashi.injection;

import com.privetix.framework.beans.net.SimpleHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class NetTaskFactory implements Factory<SimpleHttpClient> {
  final DaggerAppComponent2.Builder module;

  private final AppComponent2 component;

  final DaggerAppComponent2 holder;

  NetTaskFactory(DaggerAppComponent2 holder, DaggerAppComponent2.Builder module) {
    this.holder = holder;
    this.module = module;
    this.component=module.appComponent;
  }

  @Override
  public SimpleHttpClient get() {
    return provideUploaderClient();
  }

  public SimpleHttpClient provideUploaderClient() {
   // Fails with NullPointerException and this message when the component has no client to return,
   // rather than injecting null.
   return Preconditions.checkNotNull(component.getUploaderClient(), "Cannot return null from a non-@Nullable component method");
  }
}
