/*
 * Supplies GoplayTwitterShareTask.Builder instances through Dagger: every get() builds a new
 * Builder and hands it to the stored members injector, so its injected fields are set before the
 * Builder is returned.
 */
package com.privetix.system.beans.task.shareTask.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoplayTwitterShareTask$Builder_Factory implements Factory<GoplayTwitterShareTask.Builder> {
  private final MembersInjector<GoplayTwitterShareTask.Builder> builderMembersInjector;
  
  public GoplayTwitterShareTask$Builder_Factory(MembersInjector<GoplayTwitterShareTask.Builder> builderMembersInjector)
  {
    // Checked only when the JVM runs with assertions enabled; otherwise a null injector is
    // accepted here.
    assert (builderMembersInjector != null);
    this.builderMembersInjector = builderMembersInjector;
  }
  
  @Override
  public GoplayTwitterShareTask.Builder get()
  {
    return MembersInjectors.injectMembers(this.builderMembersInjector, new GoplayTwitterShareTask.Builder());
  }
  
  public static Factory<GoplayTwitterShareTask.Builder> create(MembersInjector<GoplayTwitterShareTask.Builder> builderMembersInjector)
  {
    return new GoplayTwitterShareTask$Builder_Factory(builderMembersInjector);
  }
}
