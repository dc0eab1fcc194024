/*
 * Forwards a right label click, with its view, to the bar's right label listener, only while that
 * field is non-null.
 */
package com.privetix.paidashi.presentation.titlebar;

import android.view.View;

class RightLabelTapListener implements View.OnClickListener {

    final TitleBar bar;

    RightLabelTapListener(TitleBar titleBar) {
        bar = titleBar;
    }

    @Override
    public void onClick(View v) {
        if (bar.rightLabelListener != null) {
            bar.rightLabelListener.onRightLabelClick(v);
        }
    }
}
