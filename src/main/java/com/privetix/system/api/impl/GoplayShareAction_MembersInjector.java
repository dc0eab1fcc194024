/*
 * Fills the four injected fields of GoplayShareAction from providers. The constructor or create()
 * stores one provider per field. injectMembers then reads each provider once and assigns the
 * context and the Facebook, Twitter and Youtube share task builders.
 */
package com.privetix.system.api.impl;

import android.content.Context;

import com.privetix.system.beans.task.shareTask.IShareTaskBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoplayShareAction_MembersInjector
    implements MembersInjector<GoplayShareAction> {
  private final Provider<Context> contextProvider;

  private final Provider<IShareTaskBuilder> shareTaskBuilder_facebookProvider;

  private final Provider<IShareTaskBuilder> shareTaskBuilder_twitterProvider;

  private final Provider<IShareTaskBuilder> shareTaskBuilder_youtubeProvider;

  public GoplayShareAction_MembersInjector(
      Provider<Context> contextProvider,
      Provider<IShareTaskBuilder> shareTaskBuilder_facebookProvider,
      Provider<IShareTaskBuilder> shareTaskBuilder_twitterProvider,
      Provider<IShareTaskBuilder> shareTaskBuilder_youtubeProvider) {
    // These asserts check for null providers only when Java assertions are enabled; otherwise a
    // null provider fails later, when injectMembers calls get() on it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert shareTaskBuilder_facebookProvider != null;
    this.shareTaskBuilder_facebookProvider = shareTaskBuilder_facebookProvider;
    assert shareTaskBuilder_twitterProvider != null;
    this.shareTaskBuilder_twitterProvider = shareTaskBuilder_twitterProvider;
    assert shareTaskBuilder_youtubeProvider != null;
    this.shareTaskBuilder_youtubeProvider = shareTaskBuilder_youtubeProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the result as the
   * MembersInjector interface.
   */
  public static MembersInjector<GoplayShareAction> create(
      Provider<Context> contextProvider,
      Provider<IShareTaskBuilder> shareTaskBuilder_facebookProvider,
      Provider<IShareTaskBuilder> shareTaskBuilder_twitterProvider,
      Provider<IShareTaskBuilder> shareTaskBuilder_youtubeProvider) {
    return new GoplayShareAction_MembersInjector(
        contextProvider,
        shareTaskBuilder_facebookProvider,
        shareTaskBuilder_twitterProvider,
        shareTaskBuilder_youtubeProvider);
  }

  @Override
  public void injectMembers(GoplayShareAction instance) {
    // A null target is rejected with a NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called again for every injected instance, so a provider that returns new objects
    // gives each instance its own builders.
    instance.context = contextProvider.get();
    instance.shareTaskBuilder_facebook = shareTaskBuilder_facebookProvider.get();
    instance.shareTaskBuilder_twitter = shareTaskBuilder_twitterProvider.get();
    instance.shareTaskBuilder_youtube = shareTaskBuilder_youtubeProvider.get();
  }

  /**
   * Each static helper sets one field from its provider; unlike injectMembers, these helpers do
   * not check the instance for null.
   */
  public static void injectContext(
      GoplayShareAction instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectShareTaskBuilder_facebook(
      GoplayShareAction instance, Provider<IShareTaskBuilder> shareTaskBuilder_facebookProvider) {
    instance.shareTaskBuilder_facebook = shareTaskBuilder_facebookProvider.get();
  }

  public static void injectShareTaskBuilder_twitter(
      GoplayShareAction instance, Provider<IShareTaskBuilder> shareTaskBuilder_twitterProvider) {
    instance.shareTaskBuilder_twitter = shareTaskBuilder_twitterProvider.get();
  }

  public static void injectShareTaskBuilder_youtube(
      GoplayShareAction instance, Provider<IShareTaskBuilder> shareTaskBuilder_youtubeProvider) {
    instance.shareTaskBuilder_youtube = shareTaskBuilder_youtubeProvider.get();
  }
}
