/*
 * Global layout listener that, in full-screen mode, stretches the header scroll view's current and
 * maximum header height to the root view's height.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.ViewTreeObserver;

class WebViewKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final NewWebViewActivity webViewActivity;

    WebViewKeyboardLayoutListener(NewWebViewActivity activity) {
        this.webViewActivity = activity;
    }

    @Override
    public  void onGlobalLayout() {
        int rootHeight = this.webViewActivity.headerScrollView.getRootView().getHeight();
        // Heights of 100 pixels or less are skipped, such as the zero height a view reports before
        // layout.
        if (rootHeight > 100 && this.webViewActivity.isFullScreen) {
            this.webViewActivity.headerScrollView.setCurrentHeaderHeight(rootHeight);
            this.webViewActivity.headerScrollView.setMaxHeaderHeight(rootHeight);
        }
    }
}
