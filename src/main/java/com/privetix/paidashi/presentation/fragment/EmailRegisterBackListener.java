/*
 * Click handler that forwards every click, whatever view it comes from, to the email register
 * fragment's notifyListener.
 */
package com.privetix.paidashi.presentation.fragment;

import android.view.View;

class EmailRegisterBackListener implements View.OnClickListener {
    final EmailRegisterFragment fragment;

    EmailRegisterBackListener(EmailRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.notifyListener();
    }
}
