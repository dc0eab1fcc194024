/*
 * Click handler bound to one fragment: each click, regardless of which view sent it, calls the
 * phone register fragment's submitRegister.
 */
package com.privetix.paidashi.presentation.fragment;

import android.view.View;

class PhoneRegisterClickListener implements View.OnClickListener {
    final PhoneRegisterFragment fragment;

    PhoneRegisterClickListener(PhoneRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        // Register button handler for the phone register screen.
        fragment.submitRegister();
    }
}
