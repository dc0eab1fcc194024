/*
 * Touch listener that hides the fragment's edit bar while the bar is attached to a parent, and
 * consumes that touch. When no bar is shown it returns false, so the touch passes on.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.MotionEvent;
import android.view.View;

class SelectHeaderTouchListener implements View.OnTouchListener {

    final SelectHeaderFragment fragment;

    SelectHeaderTouchListener(SelectHeaderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        boolean ret = false;
        if (fragment.editBar.barView.getParent() != null) {
            fragment.editBar.hide();
            ret = true;
        }
        return ret;
    }
}
