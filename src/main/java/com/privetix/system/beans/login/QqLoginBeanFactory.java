package com.privetix.system.beans.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds a new QqLoginBean on every get() and fills it through the injector.
 */
public final class QqLoginBeanFactory implements Factory<QqLoginBean> {
  private final MembersInjector<QqLoginBean> injector;

  public QqLoginBeanFactory(MembersInjector<QqLoginBean> injector) {
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public QqLoginBean get() {
    return MembersInjectors.injectMembers(injector, new QqLoginBean());
  }

  public static Factory<QqLoginBean> create(MembersInjector<QqLoginBean> injector) {
    return new QqLoginBeanFactory(injector);
  }
}
