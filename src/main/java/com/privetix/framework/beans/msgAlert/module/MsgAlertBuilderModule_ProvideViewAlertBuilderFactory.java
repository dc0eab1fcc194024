/*
 * Dagger factory behind the view builder binding. Each get fetches the current Activity from its
 * provider and has the module wrap it in a new ViewAlertBuilder.
 */
package com.privetix.framework.beans.msgAlert.module;

import android.app.Activity;

import com.privetix.framework.beans.msgAlert.IViewAlertBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MsgAlertBuilderModule_ProvideViewAlertBuilderFactory
  implements Factory<IViewAlertBuilder>
{
  private final Provider<Activity> activityProvider;
  private final MsgAlertBuilderModule module;
  
  public MsgAlertBuilderModule_ProvideViewAlertBuilderFactory(MsgAlertBuilderModule module, Provider<Activity> activityProvider)
  {
    assert (module != null);
    this.module = module;
    assert (activityProvider != null);
    this.activityProvider = activityProvider;
  }
  
  @Override
  public IViewAlertBuilder get()
  {
    // The module calls new on every invocation, so each get returns a distinct builder, even when
    // the Activity is the same.
    return Preconditions.checkNotNull(this.module.provideViewAlertBuilder(this.activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<IViewAlertBuilder> create(MsgAlertBuilderModule module, Provider<Activity> activityProvider)
  {
    return new MsgAlertBuilderModule_ProvideViewAlertBuilderFactory(module, activityProvider);
  }
}
