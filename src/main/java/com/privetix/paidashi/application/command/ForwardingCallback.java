/*
 * Bridges a register callback to its AccountEventHandler: any success, whatever its JSON, only
 * calls onRequestSucceeded, and a failure fails the owner's request with the given code and
 * message.
 */
package com.privetix.paidashi.application.command;

import com.privetix.paidashi.application.register.callback.RegisterCallbackAdapter;

import org.json.JSONObject;

class ForwardingCallback extends RegisterCallbackAdapter {
  final AccountEventHandler owner;

  ForwardingCallback(AccountEventHandler owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onSuccess(JSONObject object) {
    owner.onRequestSucceeded();
  }

  @Override
  public void onFailure(String errorCode, String errorMsg) {
    owner.failWithError(errorCode, errorMsg);
  }
}
