package com.privetix.framework.beans.msgAlert.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Makes a new MsgAlert.MsgAlertBuilder on every get() and injects its members.
 */
public final class MsgAlert$MsgAlertBuilder_Factory implements Factory<MsgAlert.MsgAlertBuilder> {
  private final MembersInjector<MsgAlert.MsgAlertBuilder> membersInjector;

  public MsgAlert$MsgAlertBuilder_Factory(MembersInjector<MsgAlert.MsgAlertBuilder> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MsgAlert.MsgAlertBuilder get() {
    return MembersInjectors.injectMembers(membersInjector, new MsgAlert.MsgAlertBuilder());
  }

  public static Factory<MsgAlert.MsgAlertBuilder> create(MembersInjector<MsgAlert.MsgAlertBuilder> membersInjector) {
    return new MsgAlert$MsgAlertBuilder_Factory(membersInjector);
  }
}
