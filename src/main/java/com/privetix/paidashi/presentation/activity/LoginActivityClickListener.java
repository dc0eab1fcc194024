/*
 * Click handler that starts the login by calling doLogin on the LoginActivity.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class LoginActivityClickListener implements View.OnClickListener {

  final LoginActivity loginActivity;
  LoginActivityClickListener(LoginActivity loginActivity) {
    this.loginActivity = loginActivity;
  }

  @Override
  public void onClick(View v) {
    loginActivity.doLogin();
  }
}
