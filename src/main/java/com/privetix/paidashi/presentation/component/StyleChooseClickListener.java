/*
 * A click closes the style chooser by setting StyleChooseView to MODE_NONE, which the layout
 * listener treats as no mode to restore when the keyboard hides.
 */
package com.privetix.paidashi.presentation.component;

import android.view.View;

class StyleChooseClickListener implements View.OnClickListener {
    final StyleChooseView styleChooseView;

    StyleChooseClickListener(StyleChooseView styleChooseView) {
        this.styleChooseView = styleChooseView;
    }

    @Override
    public void onClick(View view) {
        styleChooseView.setMode(StyleChooseView.MODE_NONE);
    }
}
