package com.privetix.paidashi.presentation.activity;

import android.view.View;

/**
 * QQ button: asks the host for a QQ login.
 */
class LoginClickListenerThree implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListenerThree(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loginWithQQ();
    }
}
