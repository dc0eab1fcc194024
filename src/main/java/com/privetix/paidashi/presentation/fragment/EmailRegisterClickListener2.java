/*
 * Click handler that passes each click on its view, ignoring which view it was, to the email
 * register fragment's submitRegister method.
 */
package com.privetix.paidashi.presentation.fragment;

import android.view.View;

class EmailRegisterClickListener2 implements View.OnClickListener {
    final EmailRegisterFragment fragment;

    EmailRegisterClickListener2(EmailRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submitRegister();
    }
}
