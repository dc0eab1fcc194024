/*
 * Dagger member injector that gives the full-screen single-video activity its dialog builder and
 * player controller. injectMembers sets both at once, and injectPlayer sets just the player.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.system.api.PlayerController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleVideoFullScreenPlayerActivity_MembersInjector implements MembersInjector<SingleVideoFullScreenPlayerActivity> {
  private final Provider<DialogBuilder> userProvider;
  private final Provider<PlayerController> playerProvider;

  public SingleVideoFullScreenPlayerActivity_MembersInjector(Provider<DialogBuilder> userProvider, Provider<PlayerController> playerProvider) {  
    // These asserts guard against null providers only when assertions are enabled.
    assert userProvider != null;
    this.userProvider = userProvider;  
    assert playerProvider != null;
    this.playerProvider = playerProvider;
  }

  public static MembersInjector<SingleVideoFullScreenPlayerActivity> create(Provider<DialogBuilder> userProvider, Provider<PlayerController> playerProvider) {  
    return new SingleVideoFullScreenPlayerActivity_MembersInjector(userProvider, playerProvider);
  }

  @Override
  public void injectMembers(SingleVideoFullScreenPlayerActivity instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.beanFactory = userProvider.get();  
    // This is the same player field that the status listener starts once the player reports READY.
    instance.player = playerProvider.get();
  }

  /**
   * Uses the provider passed as an argument, not the one stored by the constructor, and makes no
   * null check on instance.
   */
  public static void injectPlayer(SingleVideoFullScreenPlayerActivity instance, Provider<PlayerController> playerProvider) {  
    instance.player = playerProvider.get();  
  }
}
