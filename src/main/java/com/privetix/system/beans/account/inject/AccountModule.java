/*
 * Dagger module that binds each concrete platform account to the AccountSession interface under a
 * separate qualifier: Facebook under ShareQualifier, Twitter under TaskQualifier and Google under
 * SessionQualifier. An injection site picks the platform by that annotation, and @Singleton keeps
 * one shared instance per component for each binding.
 */
package com.privetix.system.beans.account.inject;

import com.privetix.system.beans.account.AccountSession;
import com.privetix.system.beans.account.platform.FacebookAccount;
import com.privetix.system.beans.account.platform.GoogleAccount;
import com.privetix.system.beans.account.platform.TwitterAccount;
import com.privetix.system.di.NetworkQualifiers;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AccountModule {

  @NetworkQualifiers.ShareQualifier
  @Provides
  @Singleton
  public AccountSession provideFacebookAccount(
      FacebookAccount account) {
    return account;
  }

  @NetworkQualifiers.TaskQualifier
  @Provides
  @Singleton
  public AccountSession provideTwitterAccount(
      TwitterAccount account) {
    return account;
  }

  @NetworkQualifiers.SessionQualifier
  @Provides
  @Singleton
  public AccountSession provideGoogleAccount(
      GoogleAccount account) {
    return account;
  }

}
