/*
 * Send-code click handler that clears the code input, then checks whether the typed number already
 * has an account, letting PhoneBindingSmsCallback decide whether to send the SMS.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class PhoneBindingSendCodeClickListener implements View.OnClickListener {
    final PhoneBindingActivity owner;

    PhoneBindingSendCodeClickListener(PhoneBindingActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        this.owner.verifyCodeInput.setText("");
        this.owner.checkAccountExists(this.owner.context, this.owner.phoneInput.getText().toString(), new PhoneBindingSmsCallback(this));
    }
}
