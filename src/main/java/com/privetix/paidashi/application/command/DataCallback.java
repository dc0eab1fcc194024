/*
 * Routes register-callback events to the owning AccountEventHandler: received image bytes go to
 * onCaptchaReceived, and a failure fails the owner's request with the same code and message.
 */
package com.privetix.paidashi.application.command;

import com.privetix.paidashi.application.register.callback.RegisterCallbackAdapter;

class DataCallback extends RegisterCallbackAdapter {
  final AccountEventHandler owner;

  DataCallback(AccountEventHandler owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onImageReceived(byte[] data) {
    owner.onCaptchaReceived(data);
  }

  @Override
  public void onFailure(String errorCode, String errorMsg) {
    owner.failWithError(errorCode, errorMsg);
  }
}
