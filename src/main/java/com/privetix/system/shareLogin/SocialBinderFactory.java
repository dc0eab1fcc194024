package com.privetix.system.shareLogin;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SocialBinderFactory implements Factory<AlbumCreateActivity_MembersInjector> {
  private final MembersInjector<AlbumCreateActivity_MembersInjector> membersInjector;

  public SocialBinderFactory(MembersInjector<AlbumCreateActivity_MembersInjector> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AlbumCreateActivity_MembersInjector get() {  
    return MembersInjectors.injectMembers(membersInjector, new AlbumCreateActivity_MembersInjector());
  }

  public static Factory<AlbumCreateActivity_MembersInjector> create(MembersInjector<AlbumCreateActivity_MembersInjector> membersInjector) {    
    return new SocialBinderFactory(membersInjector);
  }
}
