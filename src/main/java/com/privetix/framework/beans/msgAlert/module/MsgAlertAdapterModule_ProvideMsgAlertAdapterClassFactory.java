/*
 * Dagger factory that supplies the adapter Class by calling the module's provider method on every
 * get, rejecting a null result.
 */
package com.privetix.framework.beans.msgAlert.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MsgAlertAdapterModule_ProvideMsgAlertAdapterClassFactory
  implements Factory<Class>
{
  private final MsgAlertAdapterModule module;
  
  public MsgAlertAdapterModule_ProvideMsgAlertAdapterClassFactory(MsgAlertAdapterModule module)
  {
    // The assert runs only when JVM assertions are enabled; otherwise a null module surfaces later
    // as a NullPointerException inside get.
    assert (module != null);
    this.module = module;
  }
  
  @Override
  public Class get()
  {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null.
    return Preconditions.checkNotNull(this.module.provideMsgAlertAdapterClass(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<Class> create(MsgAlertAdapterModule module)
  {
    return new MsgAlertAdapterModule_ProvideMsgAlertAdapterClassFactory(module);
  }
}
