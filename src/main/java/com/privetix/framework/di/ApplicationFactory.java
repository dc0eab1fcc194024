/*
 * Dagger-style factory that supplies the Application from an AppContextModule. get delegates to
 * provideApplication, which calls the module and rejects a null result with a NullPointerException
 * carrying the given message.
 */
package com.privetix.framework.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
  private final AppContextModule module;
  
  public ApplicationFactory(AppContextModule module){
    assert module!=null;
    this.module=module;
  }
  
  @Override
  public Application get(){
    return provideApplication();
  }
  
  public Application provideApplication(){
    return Preconditions.checkNotNull(module.provideApplication(),"Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<Application> create(AppContextModule module){
    return new ApplicationFactory(module);
  }
}
