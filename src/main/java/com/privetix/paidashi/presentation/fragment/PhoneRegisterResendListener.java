/*
 * Click handler that passes each click, whatever its source view, to the phone register fragment's
 * switchToEmail.
 */
package com.privetix.paidashi.presentation.fragment;

import android.view.View;

class PhoneRegisterResendListener implements View.OnClickListener {
    final PhoneRegisterFragment fragment;

    PhoneRegisterResendListener(PhoneRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        // The register-by-email link switches to the email step.
        fragment.switchToEmail();
    }
}
