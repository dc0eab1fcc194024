/*
 * Fills PublishManager's two injected fields: the pre-publish task provider is stored as is, and
 * the network monitor provider is wrapped by DoubleCheckLazy so the monitor is created at most
 * once, on the first get(). injectMembers and injectPublishManager reject a null instance with
 * NullPointerException, while the static inject methods each set one field without that check.
 */
package com.privetix.paidashicore.publish;

import com.privetix.framework.beans.net.RequestStateListener;
import com.privetix.framework.tools.taskqueue.Task;

import dagger.MembersInjector;
import dagger.internal.DoubleCheckLazy;

import javax.inject.Provider;

public final class PublishManagerMembersInjector implements MembersInjector<PublishManager> {
  private final Provider<Task> queueProvider;
  private final Provider<RequestStateListener> netMonitorProvider;

  public PublishManagerMembersInjector(Provider<Task> queueProvider,
      Provider<RequestStateListener> netMonitorProvider) {
    // The asserts run only when assertions are enabled, so a null provider otherwise passes
    // through.
    assert queueProvider != null;
    this.queueProvider = queueProvider;
    assert netMonitorProvider != null;
    this.netMonitorProvider = netMonitorProvider;
  }

  @Override
  public void injectMembers(PublishManager instance) {
    injectPublishManager(instance);
  }

  public static MembersInjector<PublishManager> create(Provider<Task> queueProvider,
                                                       Provider<RequestStateListener> netMonitorProvider) {
    return new PublishManagerMembersInjector(queueProvider, netMonitorProvider);
  }

  public void injectPublishManager(PublishManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prePublishQueueProvider = queueProvider;
    // A new lazy wrapper per injection, so each manager resolves its own monitor.
    instance.netMonitorLazy = DoubleCheckLazy.create(netMonitorProvider);
  }

  public static void injectQueueProvider(PublishManager instance, Provider<Task> queueProvider) {
    instance.prePublishQueueProvider = queueProvider;
  }

  public static void injectNetMonitorLazy(PublishManager instance, Provider<RequestStateListener> netMonitorLazy) {
    instance.netMonitorLazy = DoubleCheckLazy.create(netMonitorLazy);
  }
}
