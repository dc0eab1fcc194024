/*
 * Account session for Google; its getPlatform() string keeps its stored token and expiry apart.
 */
package com.privetix.system.beans.account.platform;

import javax.inject.Inject;

public class GoogleAccount extends AbstractAccount {
  @Inject
  public GoogleAccount() {
  }

  @Override
  protected String getPlatform() {
    return "goplay_3rd_account_google";
  }
}
