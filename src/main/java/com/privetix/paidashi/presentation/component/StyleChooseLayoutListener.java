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
        // Does nothing unless listening is set.
        if (!styleChooseView.listening) {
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


                styleChooseView.selectPanel(0);
                //上部布局高度设为键盘高度，下部布局占剩余高度
                if (styleChooseView.keyboardHeight != heightDiff) {
                    styleChooseView.keyboardHeight = heightDiff;
                    ViewGroup.LayoutParams layoutParams = styleChooseView.topLayout.getLayoutParams();
                    layoutParams.height = styleChooseView.keyboardHeight;
                    styleChooseView.topLayout.setLayoutParams(layoutParams);

                    layoutParams = styleChooseView.bottomLayout.getLayoutParams();
                    layoutParams.height = styleChooseView.totalHeight - styleChooseView.topLayout.getLayoutParams().height;
                    styleChooseView.bottomLayout.setLayoutParams(layoutParams);

                }
            }

        } else {
            // 这时可以理解为键盘隐藏了
            if (styleChooseView.keyboardShown) {
                styleChooseView.keyboardShown = false;

                // On hide, panel 1 is selected unless panelMode is 2.
                if (styleChooseView.panelMode != 2) {
                    styleChooseView.selectPanel(1);
                }
            }
        }
        Log.d("EditActivity", "heightDiff -- " + heightDiff);
    }
}
