/*
 * Routes each click on its view to openAgreement on the EmailRegisterFragment it was built with,
 * holding that fragment in a final field.
 */
package com.privetix.paidashi.presentation.fragment;

import android.view.View;

class EmailRegisterClickListener implements View.OnClickListener {

    final EmailRegisterFragment fragment;

    EmailRegisterClickListener(EmailRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openAgreement();
    }
}
