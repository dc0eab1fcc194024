/*
 * Fills the seven injected fields of a GoplayLogin3rdAction from providers passed in at
 * construction. injectMembers resolves the three account objects and the HTTP client at once. It
 * wraps the three loginer providers in DoubleCheckLazy, so they are not called until
 * GoplayLogin3rdAction.login asks for one. The static inject methods set one field each in the
 * same way, for callers that inject fields individually.
 */
package com.privetix.system.api.impl;

import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.system.beans.account3rd.IAccount3rd;
import com.privetix.system.beans.loginer.ILoginerOnly3rd;

import dagger.MembersInjector;
import dagger.internal.DoubleCheckLazy;

import javax.inject.Provider;

public final class GoplayLogin3rdAction_MembersInjector
    implements MembersInjector<GoplayLogin3rdAction> {
  /**
   * The provider types carry no platform qualifier, so argument position in create or the
   * constructor alone decides which provider feeds which field; swapping the Facebook and Twitter
   * providers would still compile but would route each platform to the other's account.
   */
  private final Provider<IAccount3rd> facebook3rdProvider;

  private final Provider<IAccount3rd> twitter3rdProvider;

  private final Provider<IAccount3rd> google3rdProvider;

  private final Provider<ILoginerOnly3rd> facebookProvider;

  private final Provider<ILoginerOnly3rd> twitterProvider;

  private final Provider<ILoginerOnly3rd> googleProvider;

  private final Provider<IHttpRequestClient> mIHttpRequestClientProvider;

  /**
   * Parameters come in the order facebook, twitter, google, which differs from the field order in
   * GoplayLogin3rdAction; callers must follow this parameter order.
   */
  public GoplayLogin3rdAction_MembersInjector(
      Provider<IAccount3rd> facebook3rdProvider,
      Provider<IAccount3rd> twitter3rdProvider,
      Provider<IAccount3rd> google3rdProvider,
      Provider<ILoginerOnly3rd> facebookProvider,
      Provider<ILoginerOnly3rd> twitterProvider,
      Provider<ILoginerOnly3rd> googleProvider,
      Provider<IHttpRequestClient> mIHttpRequestClientProvider) {  
    // These asserts run only with Java assertions enabled; otherwise a null provider is stored and
    // fails later on get().
    assert facebook3rdProvider != null;
    this.facebook3rdProvider = facebook3rdProvider;  
    assert twitter3rdProvider != null;
    this.twitter3rdProvider = twitter3rdProvider;  
    assert google3rdProvider != null;
    this.google3rdProvider = google3rdProvider;  
    assert facebookProvider != null;
    this.facebookProvider = facebookProvider;  
    assert twitterProvider != null;
    this.twitterProvider = twitterProvider;  
    assert googleProvider != null;
    this.googleProvider = googleProvider;  
    assert mIHttpRequestClientProvider != null;
    this.mIHttpRequestClientProvider = mIHttpRequestClientProvider;
  }

  public static MembersInjector<GoplayLogin3rdAction> create(
      Provider<IAccount3rd> facebook3rdProvider,
      Provider<IAccount3rd> twitter3rdProvider,
      Provider<IAccount3rd> google3rdProvider,
      Provider<ILoginerOnly3rd> facebookProvider,
      Provider<ILoginerOnly3rd> twitterProvider,
      Provider<ILoginerOnly3rd> googleProvider,
      Provider<IHttpRequestClient> mIHttpRequestClientProvider) {
    return new GoplayLogin3rdAction_MembersInjector(
        facebook3rdProvider,
        twitter3rdProvider,
        google3rdProvider,
        facebookProvider,
        twitterProvider,
        googleProvider,
        mIHttpRequestClientProvider);
  }

  @Override
  public void injectMembers(GoplayLogin3rdAction instance) {
    // A null target fails fast with an explicit message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each DoubleCheckLazy created here caches the first loginer it gets, so one
    // GoplayLogin3rdAction reuses its loginers, while another injected instance gets its own Lazy
    // objects.
    instance.facebook3rd = facebook3rdProvider.get();    instance.twitter3rd = twitter3rdProvider.get();    instance.google3rd = google3rdProvider.get();    instance.lazyFacebook = DoubleCheckLazy.create(facebookProvider);    instance.lazyTwitter = DoubleCheckLazy.create(twitterProvider);    instance.lazyGoogle = DoubleCheckLazy.create(googleProvider);    instance.mIHttpRequestClient = mIHttpRequestClientProvider.get();  }

  public static void injectFacebook3rd(GoplayLogin3rdAction instance, Provider<IAccount3rd> facebook3rdProvider) {
    instance.facebook3rd = facebook3rdProvider.get();
  }

  public static void injectTwitter3rd(GoplayLogin3rdAction instance, Provider<IAccount3rd> twitter3rdProvider) {
    instance.twitter3rd = twitter3rdProvider.get();
  }

  public static void injectGoogle3rd(GoplayLogin3rdAction instance, Provider<IAccount3rd> google3rdProvider) {
    instance.google3rd = google3rdProvider.get();
  }

  /**
   * Calling this again replaces the Lazy, so a loginer cached by the previous wrapper is no longer
   * reached through this field.
   */
  public static void injectLazyFacebook(GoplayLogin3rdAction instance, Provider<ILoginerOnly3rd> facebookProvider) {
    instance.lazyFacebook = DoubleCheckLazy.create(facebookProvider);
  }

  public static void injectLazyTwitter(GoplayLogin3rdAction instance, Provider<ILoginerOnly3rd> twitterProvider) {
    instance.lazyTwitter = DoubleCheckLazy.create(twitterProvider);
  }

  public static void injectLazyGoogle(GoplayLogin3rdAction instance, Provider<ILoginerOnly3rd> googleProvider) {
    instance.lazyGoogle = DoubleCheckLazy.create(googleProvider);
  }

  public static void injectMIHttpRequestClient(GoplayLogin3rdAction instance, Provider<IHttpRequestClient> mIHttpRequestClientProvider) {
    instance.mIHttpRequestClient = mIHttpRequestClientProvider.get();
  }
}
