/*
 * Click handler that forwards every click, whatever view it comes from, to the email register
 * fragment's onCaptchaClick.
 */
package com.privetix.paidashi.presentation.fragment;

import android.view.View;

class EmailRegisterSubmitListener implements View.OnClickListener {
    final EmailRegisterFragment fragment;

    EmailRegisterSubmitListener(EmailRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        fragment.onCaptchaClick();
    }
}
