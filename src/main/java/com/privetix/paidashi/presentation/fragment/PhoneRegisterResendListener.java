package com.privetix.paidashi.presentation.fragment;

import android.view.View;

class PhoneRegisterResendListener implements View.OnClickListener {
    final PhoneRegisterFragment fragment;

    PhoneRegisterResendListener(PhoneRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        // Resend button handler that forwards to the fragment's onResendClick.
        fragment.onResendClick();
    }
}
