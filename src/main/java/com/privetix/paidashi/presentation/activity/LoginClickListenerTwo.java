package com.privetix.paidashi.presentation.activity;

import android.view.View;

/**
 * Forgotten-password label: opens the password page.
 */
class LoginClickListenerTwo implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListenerTwo(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openForgetPassword();
    }
}
