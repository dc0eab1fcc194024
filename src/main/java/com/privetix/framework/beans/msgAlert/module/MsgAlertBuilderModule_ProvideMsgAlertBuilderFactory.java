/*
 * Dagger factory behind the default message builder binding. Each get asks the injected provider
 * for a MsgAlert.MsgAlertBuilder and returns it through the module unchanged, refusing null. Both
 * constructor arguments are checked only by asserts.
 */
package com.privetix.framework.beans.msgAlert.module;

import com.privetix.framework.beans.msgAlert.IMsgAlertBuilder;
import com.privetix.framework.beans.msgAlert.impl.MsgAlert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MsgAlertBuilderModule_ProvideMsgAlertBuilderFactory
  implements Factory<IMsgAlertBuilder>
{
  private final MsgAlertBuilderModule module;
  private final Provider<MsgAlert.MsgAlertBuilder> msgAlertBuilderProvider;
  
  public MsgAlertBuilderModule_ProvideMsgAlertBuilderFactory(MsgAlertBuilderModule module, Provider<MsgAlert.MsgAlertBuilder> msgAlertBuilderProvider)
  {
    assert (module != null);
    this.module = module;
    assert (msgAlertBuilderProvider != null);
    this.msgAlertBuilderProvider = msgAlertBuilderProvider;
  }
  
  @Override
  public IMsgAlertBuilder get()
  {
    // The provider is queried on every call, so any sharing of builders comes from how that
    // provider is scoped, not from this factory.
    return Preconditions.checkNotNull(this.module.provideMsgAlertBuilder(this.msgAlertBuilderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<IMsgAlertBuilder> create(MsgAlertBuilderModule module, Provider<MsgAlert.MsgAlertBuilder> msgAlertBuilderProvider)
  {
    return new MsgAlertBuilderModule_ProvideMsgAlertBuilderFactory(module, msgAlertBuilderProvider);
  }
}
