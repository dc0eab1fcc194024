/*
 * Restores the header scroll view to the activity's stored maxHeaderHeight, expands it to that
 * maximum, then clears the activity's scrollRestoreTask reference.
 */
package com.privetix.paidashi.presentation.activity;

class WebViewLayoutRefreshTask implements Runnable {
    final NewWebViewActivity webViewActivity;

    WebViewLayoutRefreshTask(NewWebViewActivity activity) {
        this.webViewActivity = activity;
    }

    @Override
    public void run() {
        this.webViewActivity.headerScrollView.setMaxHeaderHeight(this.webViewActivity.maxHeaderHeight);
        this.webViewActivity.headerScrollView.setMaxHeader();
        this.webViewActivity.scrollRestoreTask = null;
    }
}
