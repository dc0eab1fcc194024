/*
 * Copies the reply's data.resetPassword flag into the owner's UserInfo as its auto-login setting;
 * a missing or non-boolean field is caught and printed, leaving the setting unchanged, and
 * failures are ignored.
 */
package com.privetix.paidashi.application.command;

import com.privetix.framework.beans.net.ObjectResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class ResetPasswordCallback extends ObjectResponseHandler {
  final AccountEventHandler owner;

  ResetPasswordCallback(AccountEventHandler owner) {
    super();
    this.owner = owner;
  }

  @Override protected void onSuccess(JSONObject response) {
    try {
      JSONObject object = response.getJSONObject("data");
      boolean resetPassword = object.getBoolean("resetPassword");
      owner.userData.setAutoLogin(resetPassword);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override protected void onFailure(Throwable error, String errCode, String errMsg) {}
}
