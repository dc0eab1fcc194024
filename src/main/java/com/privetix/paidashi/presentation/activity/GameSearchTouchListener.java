/*
 * Touch listener on the game search results that hides the keyboard when a touch ends with
 * ACTION_UP.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.MotionEvent;
import android.view.View;

class GameSearchTouchListener implements View.OnTouchListener {
    final GameSearchActivity activity;

    GameSearchTouchListener(GameSearchActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if(activity.resultScroll.getScrollY() >= activity.resultContainer.getHeight() - activity.resultScroll.getHeight()) {
            }

            activity.hideKeyboard();
        }

        // Returning false leaves the event unconsumed, so scrolling and clicks still reach the
        // view.
        return false;
    }
}
