package com.privetix.paidashi.presentation.activity;

import android.view.View;

/**
 * Register button: opens phone registration.
 */
class LoginClickListenerOne implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListenerOne(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openRegister();
    }
}
