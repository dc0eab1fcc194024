package com.privetix.paidashi.presentation.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The get-code button can be used only with a phone number typed in, and not while the resend countdown runs.
 */
class PhoneInputWatcher implements TextWatcher {
    final PhoneRegisterFragment fragment;

    PhoneInputWatcher(PhoneRegisterFragment fragment) {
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
        if (fragment.countdownTask == null) {
            fragment.sendCodeButton.setEnabled(s.length() > 0);
        }
    }
}
