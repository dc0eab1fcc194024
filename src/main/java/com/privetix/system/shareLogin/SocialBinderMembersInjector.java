/*
 * Fills the injectable fields of a SocialBinder from seven providers. The three account sessions
 * and the HTTP client are fetched when injection runs. The three binder dialogs are wrapped in
 * DoubleCheckLazy, so each dialog is built only when first used. The static helpers set one field
 * at a time with the same rules.
 */
package com.privetix.system.shareLogin;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.system.beans.account.AccountSession;
import com.privetix.system.beans.dialog.ActivityTitledDialog;

import dagger.MembersInjector;
import dagger.internal.DoubleCheckLazy;

import javax.inject.Provider;

public final class SocialBinderMembersInjector implements MembersInjector<SocialBinder> {
  /**
   * The three AccountSession providers differ only in which platform token they supply.
   */
  private final Provider<AccountSession> facebookTokenProvider;
  private final Provider<AccountSession> twitterTokenProvider;
  private final Provider<AccountSession> googleTokenProvider;
  private final Provider<ActivityTitledDialog> facebookBinderProvider;
  private final Provider<ActivityTitledDialog> twitterBinderProvider;
  private final Provider<ActivityTitledDialog> googleBinderProvider;
  private final Provider<SimpleHttpClient> netClientProvider;

  /**
   * The null checks are assert statements, so they run only when the JVM has assertions enabled;
   * otherwise a null provider fails later, inside injectMembers.
   */
  public SocialBinderMembersInjector(
      Provider<AccountSession> facebookTokenProvider, 
      Provider<AccountSession> twitterTokenProvider, 
      Provider<AccountSession> googleTokenProvider, 
      Provider<ActivityTitledDialog> facebookBinderProvider, 
      Provider<ActivityTitledDialog> twitterBinderProvider, 
      Provider<ActivityTitledDialog> googleBinderProvider, 
      Provider<SimpleHttpClient> netClientProvider) {  
    assert facebookTokenProvider != null;
    this.facebookTokenProvider = facebookTokenProvider;
    assert twitterTokenProvider != null;
    this.twitterTokenProvider = twitterTokenProvider;
    assert googleTokenProvider != null;
    this.googleTokenProvider = googleTokenProvider;
    assert facebookBinderProvider != null;
    this.facebookBinderProvider = facebookBinderProvider;
    assert twitterBinderProvider != null;
    this.twitterBinderProvider = twitterBinderProvider;
    assert googleBinderProvider != null;
    this.googleBinderProvider = googleBinderProvider;
    assert netClientProvider != null;
    this.netClientProvider = netClientProvider;
  }

  public static MembersInjector<SocialBinder> create(
      Provider<AccountSession> facebookTokenProvider, 
      Provider<AccountSession> twitterTokenProvider, 
      Provider<AccountSession> googleTokenProvider, 
      Provider<ActivityTitledDialog> facebookBinderProvider, 
      Provider<ActivityTitledDialog> twitterBinderProvider, 
      Provider<ActivityTitledDialog> googleBinderProvider, 
      Provider<SimpleHttpClient> netClientProvider) {  
    return new SocialBinderMembersInjector(facebookTokenProvider, twitterTokenProvider, googleTokenProvider, facebookBinderProvider, twitterBinderProvider, googleBinderProvider, netClientProvider);
  }

  /**
   * A null instance throws NullPointerException before any field is touched. Session and client
   * providers are called right away, once per call. Each binder provider is called at most once,
   * on the first get() of its DoubleCheckLazy, and the result is cached after that.
   */
  @Override
  public void injectMembers(SocialBinder instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.facebookToken = facebookTokenProvider.get();  
    instance.twitterToken = twitterTokenProvider.get();  
    instance.googleToken = googleTokenProvider.get();  
    instance.facebookBinder = DoubleCheckLazy.create(facebookBinderProvider);  
    instance.twitterBinder = DoubleCheckLazy.create(twitterBinderProvider);  
    instance.googleBinder = DoubleCheckLazy.create(googleBinderProvider);  
    instance.netClient = netClientProvider.get();  
  }  

  /**
   * Each static helper sets exactly one field and leaves the others as they are.
   */
  public static void injectFacebookToken(SocialBinder instance, Provider<AccountSession> facebookTokenProvider) {    
    instance.facebookToken = facebookTokenProvider.get();
  }  

  public static void injectTwitterToken(SocialBinder instance, Provider<AccountSession> twitterTokenProvider) {    
    instance.twitterToken = twitterTokenProvider.get();
  }  

  public static void injectGoogleToken(SocialBinder instance, Provider<AccountSession> googleTokenProvider) {    
    instance.googleToken = googleTokenProvider.get();
  }  

  /**
   * Each call wraps the provider in a new DoubleCheckLazy, so a dialog cached by an earlier
   * wrapper is not reused.
   */
  public static void injectFacebookBinder(SocialBinder instance, Provider<ActivityTitledDialog> facebookBinderProvider) {    
    instance.facebookBinder = DoubleCheckLazy.create(facebookBinderProvider);
  }  

  public static void injectTwitterBinder(SocialBinder instance, Provider<ActivityTitledDialog> twitterBinderProvider) {    
    instance.twitterBinder = DoubleCheckLazy.create(twitterBinderProvider);
  }  

  public static void injectGoogleBinder(SocialBinder instance, Provider<ActivityTitledDialog> googleBinderProvider) {    
    instance.googleBinder = DoubleCheckLazy.create(googleBinderProvider);
  }  

  public static void injectNetClient(SocialBinder instance, Provider<SimpleHttpClient> netClientProvider) {    
    instance.netClient = netClientProvider.get();
  }
}
