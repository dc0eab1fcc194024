/*
 * Adapts the title bar's right-label click to LoginActivity, opening registration on every tap and
 * ignoring the view argument.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

import com.privetix.paidashi.presentation.titlebar.TitleBar;

class LoginBackClickListener implements TitleBar.OnRightLabelClickListener {
    final LoginActivity owner;

    LoginBackClickListener(LoginActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onRightLabelClick(View view) {
        this.owner.openRegister();
    }
}
