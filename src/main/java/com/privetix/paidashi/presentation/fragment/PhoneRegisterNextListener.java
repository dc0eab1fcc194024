package com.privetix.paidashi.presentation.fragment;

import android.view.View;

class PhoneRegisterNextListener implements View.OnClickListener {
    final PhoneRegisterFragment fragment;

    PhoneRegisterNextListener(PhoneRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Forwards the next-step click to the fragment.
        fragment.onNextClick();
    }
}
