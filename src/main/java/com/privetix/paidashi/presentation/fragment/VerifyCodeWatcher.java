package com.privetix.paidashi.presentation.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The register button can be used only once the picture code is typed in.
 */
class VerifyCodeWatcher implements TextWatcher {
    final EmailRegisterFragment fragment;

    VerifyCodeWatcher(EmailRegisterFragment fragment) {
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
