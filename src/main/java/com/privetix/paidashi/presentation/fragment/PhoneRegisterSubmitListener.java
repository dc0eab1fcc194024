/*
 * Click handler that reads the typed phone number at click time and hands it to
 * checkEmailRegistered with a fresh PhoneRegisterResultCallback, which acts on the reply.
 */
package com.privetix.paidashi.presentation.fragment;

import android.view.View;

class PhoneRegisterSubmitListener implements View.OnClickListener {
    final PhoneRegisterFragment fragment;

    PhoneRegisterSubmitListener(PhoneRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        fragment.checkEmailRegistered(fragment.context, fragment.phoneInput.getText().toString(), new PhoneRegisterResultCallback(this));
    }
}
