/*
 * Factory that supplies the qualified application Context from an AppContextModule. get delegates
 * to provideContext, which calls provideApplicationContext and throws a NullPointerException with
 * the given message if that returns null.
 */
package com.privetix.framework.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final AppContextModule module;
  
  public ContextFactory(AppContextModule module){
    assert module!=null;
    this.module=module;
  }
  
  @Override
  public Context get(){
    return provideContext();
  }
  
  public Context provideContext(){
    return Preconditions.checkNotNull(module.provideApplicationContext(),"Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<Context> create(AppContextModule module){
    return new ContextFactory(module);
  }
}
