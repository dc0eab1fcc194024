package com.privetix.paidashi.presentation.component;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Infers the soft keyboard's state from global layout changes and switches StyleChooseView's
 * panels to match.
 */
class StyleChooseLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final StyleChooseView styleChooseView;
    final View rootView;

    StyleChooseLayoutListener(StyleChooseView styleChooseView, View rootView) {
        this.styleChooseView = styleChooseView;
        this.rootView = rootView;
    }

    @Override
    public void onGlobalLayout() {
        // Does nothing while the chooser is not enabled for an editor.
        if (!styleChooseView.enabled) {
            return;
        }
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = rootView.getRootView().getHeight();
        // This is the window height hidden from the visible frame, in raw pixels. For example, a
        // root of 1920 with a 1100-tall frame gives 820, above the 150 threshold.
        int heightDiff = screenHeight - (r.bottom - r.top);
        if (heightDiff > 150) { // if more than 150 pixels, its probably a keyboard...
            // Only the change to shown acts. Repeated layouts while the keyboard stays up change
            // nothing.
            if (!styleChooseView.keyboardShown) {
                styleChooseView.keyboardShown = true;


                styleChooseView.setMode(StyleChooseView.MODE_INPUT);
                // The style area takes the keyboard's height, so switching between keyboard and
                // style controls keeps the choose bar in place.
                if (styleChooseView.keyboardHeight != heightDiff) {
                    styleChooseView.keyboardHeight = heightDiff;
                    ViewGroup.LayoutParams layoutParams = styleChooseView.styleArea.getLayoutParams();
                    layoutParams.height = styleChooseView.keyboardHeight;
                    styleChooseView.styleArea.setLayoutParams(layoutParams);
                }
            }

        } else {
            // 这时可以理解为键盘隐藏了
            if (styleChooseView.keyboardShown) {
                styleChooseView.keyboardShown = false;

                // On hide, the style mode is selected unless the chooser is closed (MODE_NONE).
                if (styleChooseView.mode != StyleChooseView.MODE_NONE) {
                    styleChooseView.setMode(StyleChooseView.MODE_STYLE);
                }
            }
        }
        Log.d("EditActivity", "heightDiff -- " + heightDiff);
    }
}
