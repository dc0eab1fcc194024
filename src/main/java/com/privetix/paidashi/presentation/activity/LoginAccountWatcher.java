package com.privetix.paidashi.presentation.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the login button only while both account and password are filled.
 */
class LoginAccountWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginAccountWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateLoginButton();
    }
}
