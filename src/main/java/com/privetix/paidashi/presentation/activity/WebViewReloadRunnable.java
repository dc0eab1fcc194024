/*
 * Clears the web view activity's loading state, reaching the activity through the RefreshTask it
 * was built for.
 */
package com.privetix.paidashi.presentation.activity;

class WebViewReloadRunnable implements Runnable {

    final WebViewActivity.RefreshTask outer;

    WebViewReloadRunnable(WebViewActivity.RefreshTask outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.activity.setLoading(false);
    }

}
