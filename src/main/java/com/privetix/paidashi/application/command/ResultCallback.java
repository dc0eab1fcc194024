package com.privetix.paidashi.application.command;

import com.privetix.framework.beans.net.ObjectResponseHandler;

import org.json.JSONObject;

class ResultCallback extends ObjectResponseHandler {
  final AccountEventHandler owner;

  ResultCallback(AccountEventHandler owner) {
    super();
    this.owner = owner;
  }

  @Override protected void onSuccess(JSONObject response) {
    owner.onRequestSucceeded();
  }

  /**
   * Failure fails the request with errMsg as its result (the String PhoneRegisterVerifyCallback shows);
   * the throwable and the code are dropped.
   */
  @Override protected void onFailure(Throwable error, String errCode, String errMsg) {
    owner.failWith(errMsg);
  }
}
