package com.privetix.paidashi.presentation.component;

import android.view.View;

/**
 * Forwards second-option clicks to the listener. Clicks are ignored while none is set.
 */
class OptionsSecondClickListener implements View.OnClickListener {
    final OptionsView optionsView;

    OptionsSecondClickListener(OptionsView optionsView) {
        this.optionsView = optionsView;
    }

    @Override
    public void onClick(View v) {
        if (optionsView.listener != null) {
            optionsView.listener.onSecondOption();
        }
    }
}
