package com.privetix.paidashi.presentation.component;

import android.view.MotionEvent;
import android.view.View;

class StyleChooseTouchListener implements View.OnTouchListener {
    final StyleChooseView styleChooseView;

    StyleChooseTouchListener(StyleChooseView styleChooseView) {
        this.styleChooseView = styleChooseView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The font list loads on the first touch-down while inputAllowed is set. The flag is
        // cleared before loading, so it loads once.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (styleChooseView.inputAllowed) {
                styleChooseView.inputAllowed = false;
                styleChooseView.loadFontList();
            }
        }
        // Returning false leaves the touch to the view's normal handling.
        return false;
    }
}
