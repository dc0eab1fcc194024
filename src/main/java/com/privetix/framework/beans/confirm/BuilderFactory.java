/*
 * Dagger factory that builds a new DialogParams.DialogBuilder on every get and runs the members
 * injector on it, so its @Inject fields activity and dialogClass are filled before it is returned.
 */
package com.privetix.framework.beans.confirm;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BuilderFactory implements Factory<DialogParams.DialogBuilder> {
  private final MembersInjector<DialogParams.DialogBuilder> injector;

  @Override
  public DialogParams.DialogBuilder get() {
    return provideBuilder();
  }

  public BuilderFactory(MembersInjector<DialogParams.DialogBuilder> injector) {
    // Java asserts run only when enabled, so a null injector can be stored and fail later, in get.
    assert injector != null;
    this.injector = injector;
  }

  public DialogParams.DialogBuilder provideBuilder() {
    return MembersInjectors.injectMembers(injector, new DialogParams.DialogBuilder());
  }

  public static Factory<DialogParams.DialogBuilder> create(MembersInjector<DialogParams.DialogBuilder> injector) {
    return new BuilderFactory(injector);
  }
}
