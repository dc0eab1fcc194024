/*
 * Swipe-to-refresh handler that reloads the web view's current URL.
 */
package com.privetix.paidashi.presentation.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;

import com.privetix.framework.utils.StringUtils;

class WebViewRefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {

    final WebViewActivity activity;

    WebViewRefreshListener2(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // With an empty URL or no web view, the refresh does nothing. The URL is kept current by
        // the JS bridge's onPageStarted.
        if (!StringUtils.isEmpty(activity.url) && null != activity.webView) {
            Log.i("WewActivity", "goURL----url: " + activity.url);
            activity.webView.loadUrl(activity.url);
        }
    }

}
