package com.privetix.paidashi.presentation.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the bottom button once a verification code is typed.
 */
class PhoneBindingTextWatcher implements TextWatcher {
    final PhoneBindingActivity activity;

    PhoneBindingTextWatcher(PhoneBindingActivity activity) {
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
        activity.bottomButton.setEnabled(s.length() > 0);
    }
}
