/*
 * Forwards left label clicks to the same onBackClicked as the back button, so both reach the back
 * listener.
 */
package com.privetix.paidashi.presentation.titlebar;

import android.view.View;

class LeftLabelClickListener implements View.OnClickListener {

    final TitleBar bar;

    LeftLabelClickListener(TitleBar titleBar) {
        bar = titleBar;
    }

    @Override
    public void onClick(View view) {
        bar.onBackClicked();
    }
}
