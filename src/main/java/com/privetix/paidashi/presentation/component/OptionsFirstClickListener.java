/*
 * Forwards a click on OptionsView's first option row to its listener's onFirstOption, and does
 * nothing when no listener is set.
 */
package com.privetix.paidashi.presentation.component;

import android.view.View;

class OptionsFirstClickListener implements View.OnClickListener {
    final OptionsView optionsView;

    OptionsFirstClickListener(OptionsView optionsView) {
        this.optionsView = optionsView;
    }

    @Override
    public void onClick(View v) {
        if (optionsView.listener != null) {
            optionsView.listener.onFirstOption();
        }
    }
}
