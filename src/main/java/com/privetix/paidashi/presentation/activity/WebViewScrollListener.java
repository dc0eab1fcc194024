/*
 * Enables pull-to-refresh only while the inner web view sits at the top and isVideoStopped is
 * false; any other scroll position, or a true flag, disables it.
 */
package com.privetix.paidashi.presentation.activity;

import android.util.Log;
import android.view.ViewTreeObserver;

class WebViewScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    final NewWebViewActivity webViewActivity;

    WebViewScrollListener(NewWebViewActivity activity) {
        this.webViewActivity = activity;
    }

    @Override
    public void onScrollChanged() {
        // Either the wrapper or its inner WebView may be null, in which case the refresh state is
        // left unchanged.
        if (this.webViewActivity.webView != null && this.webViewActivity.webView.getWebView() != null) {
            float mScrollY = (float) this.webViewActivity.webView.getWebView().getScrollY();
            Log.i("info--NewWewActivity", "   scrollY:::::::::::::::" + mScrollY);
            // For example, scrollY 0 with no stopped video enables refresh, and scrollY 120
            // disables it.
            if (((double) mScrollY) != 0.0d || this.webViewActivity.isVideoStopped) {
                this.webViewActivity.refreshLayout.setEnabled(false);
            } else {
                this.webViewActivity.refreshLayout.setEnabled(true);
            }
        }
    }
}
