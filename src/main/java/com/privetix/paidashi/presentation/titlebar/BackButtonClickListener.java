/*
 * Forwards back button clicks to the title bar's onBackClicked, which ignores them while no back
 * listener is set.
 */
package com.privetix.paidashi.presentation.titlebar;

import android.view.View;

class BackButtonClickListener implements View.OnClickListener {

    final TitleBar bar;

    BackButtonClickListener(TitleBar titleBar) {
        bar = titleBar;
    }

    @Override
    public void onClick(View v) {
        bar.onBackClicked();
    }
}
