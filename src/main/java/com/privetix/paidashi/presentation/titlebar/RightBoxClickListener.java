/*
 * Passes clicks on the right box, with the clicked view, to the bar's right box listener, read at
 * click time and skipped when null.
 */
package com.privetix.paidashi.presentation.titlebar;

import android.view.View;

class RightBoxClickListener implements View.OnClickListener {
    final TitleBar bar;

    RightBoxClickListener(TitleBar titleBar) {
        bar = titleBar;
    }

    @Override
    public void onClick(View v) {
        if (bar.rightBoxClickListener != null) {
            bar.rightBoxClickListener.onRightBoxClick(v);
        }
    }
}
