/*
 * Click handler that ignores the clicked view and calls the phone register fragment's
 * openServiceAgreement on every click.
 */
package com.privetix.paidashi.presentation.fragment;

import android.view.View;

class PhoneRegisterNextListener implements View.OnClickListener {
    final PhoneRegisterFragment fragment;

    PhoneRegisterNextListener(PhoneRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The protocol label opens the service agreement.
        fragment.openServiceAgreement();
    }
}
