/*
 * Reports a register callback's outcome to its AccountEventHandler as a login result, passing the
 * fixed value 1 to both onLoginSuccess and onLoginFailed; the success JSON is not read.
 */
package com.privetix.paidashi.application.command;

import com.privetix.paidashi.application.register.callback.RegisterCallbackAdapter;

import org.json.JSONObject;

class SessionCallback extends RegisterCallbackAdapter {
  final AccountEventHandler owner;

  SessionCallback(AccountEventHandler owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onSuccess(JSONObject object) {
    owner.onLoginSuccess(1);
  }

  @Override
  public void onFailure(String errorCode, String errorMsg) {
    owner.onLoginFailed(errorCode, errorMsg, 1);
  }
}
