/*
 * Touch listener that dismisses the recorder bar on ACTION_DOWN.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.view.MotionEvent;
import android.view.View;

class BarTouchListener implements View.OnTouchListener {
    final RecorderBarView view;

    BarTouchListener(RecorderBarView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.dismissBar();
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the touched view still gets its normal
        // handling after the dismissal.
        return false;
    }
}
