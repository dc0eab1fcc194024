package com.privetix.paidashi.presentation.component;

import android.view.View;

/**
 * Forwards third-option clicks to the listener. Clicks are ignored while none is set.
 */
class OptionsThirdClickListener implements View.OnClickListener {
    final OptionsView optionsView;

    OptionsThirdClickListener(OptionsView optionsView) {
        this.optionsView = optionsView;
    }

    @Override
    public void onClick(View v) {
        if (optionsView.listener != null) {
            optionsView.listener.onThirdOption();
        }
    }
}
