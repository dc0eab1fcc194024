/*
 * Dagger factory behind the 4SDK message builder binding. On every get it pulls a builder from the
 * injected provider and passes it through the module's provider method, which returns it
 * unchanged. A null result is refused. The constructor needs both the module and the provider.
 */
package com.privetix.framework.beans.msgAlert.module;

import com.privetix.framework.beans.msgAlert.IMsgAlertBuilder;
import com.privetix.framework.beans.msgAlert.impl.MsgAlert_4SDK;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MsgAlertBuilderModule_4SDK_ProvideMsgAlertBuilderFactory
  implements Factory<IMsgAlertBuilder>
{
  private final MsgAlertBuilderModule_4SDK module;
  private final Provider<MsgAlert_4SDK.MsgAlertBuilder_4SDK> msgAlertBuilderProvider;
  
  public MsgAlertBuilderModule_4SDK_ProvideMsgAlertBuilderFactory(MsgAlertBuilderModule_4SDK module, Provider<MsgAlert_4SDK.MsgAlertBuilder_4SDK> msgAlertBuilderProvider)
  {
    assert (module != null);
    this.module = module;
    // As with the module check, this assert is skipped unless assertions are enabled, so a null
    // provider fails only on the first get.
    assert (msgAlertBuilderProvider != null);
    this.msgAlertBuilderProvider = msgAlertBuilderProvider;
  }
  
  @Override
  public IMsgAlertBuilder get()
  {
    // Whether successive calls share one builder depends on the injected provider; the module adds
    // no caching of its own.
    return Preconditions.checkNotNull(this.module.provideMsgAlertBuilder(this.msgAlertBuilderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<IMsgAlertBuilder> create(MsgAlertBuilderModule_4SDK module, Provider<MsgAlert_4SDK.MsgAlertBuilder_4SDK> msgAlertBuilderProvider)
  {
    return new MsgAlertBuilderModule_4SDK_ProvideMsgAlertBuilderFactory(module, msgAlertBuilderProvider);
  }
}
