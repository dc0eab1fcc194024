package com.privetix.paidashi.presentation.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The register button can be used only once a verification code is typed in.
 */
class PhoneRegisterVerifyCodeWatcher implements TextWatcher {
    final PhoneRegisterFragment fragment;

    PhoneRegisterVerifyCodeWatcher(PhoneRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.registerButton.setEnabled(s.length() > 0);
    }
}
